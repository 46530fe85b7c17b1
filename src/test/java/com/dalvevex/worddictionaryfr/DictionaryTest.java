/*
 * Tests of the dictionary screen through Main, each typing into editInput and tapping views as a
 * user would. They check that typing lists words by prefix, that a search shows a word's
 * translations and speaks a French word, and that a misspelt word offers close words. They also
 * check that the star marks favorites, reading the answer list, toasts, dialogs and the speech
 * shadow.
 */
package com.dalvevex.worddictionaryfr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

public class DictionaryTest extends MainScreen {

	/**
	 * The text last given to the most recent speech engine, or null when nothing has been spoken.
	 */
	private static String spoken() {
		ShadowTextToSpeech speech = Shadow.extract(ShadowTextToSpeech.getLastTextToSpeechInstance());
		return speech.getLastSpokenText();
	}

	/**
	 * The resource id the star image was drawn from, which tells starred from unstarred.
	 */
	private int favIcon() {
		return shadowOf(((ImageView) main.findViewById(R.id.imageFav)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void typingListsWordsThatBeginWithIt() {
		main.editInput.setText("p");
		// French rows come first, ordered by Word, so the five p words run from Pain to Père; an
		// Arabic prefix lists Arabic words.
		assertEquals("Pain", word(answers(), 0));
		assertEquals(5, answers().getCount());
		assertEquals("Père", word(answers(), 4));
		main.editInput.setText("ص");
		assertEquals(3, answers().getCount());
		assertEquals("صباح الخير", word(answers(), 0));
	}

	@Test
	public void frenchWordListsArabicWordsRightAlignedAndSpeaksIt() {
		search("maison");
		assertEquals(2, answers().getCount());
		// The two Arabic words come in ID order, as stored from the line Maison;بيت;منزل, and are
		// right aligned.
		assertEquals("بيت", word(answers(), 0));
		assertEquals("منزل", word(answers(), 1));
		TextView row = (TextView) row(answers(), 0).findViewById(R.id.textWord);
		assertEquals(Gravity.RIGHT, row.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
		assertEquals("Maison", spoken());
	}

	@Test
	public void arabicWordListsItsFrenchWords() {
		main.editInput.setText("سيارة");
		// The keyboard's search action runs the same search as the search image.
		main.editInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals(2, answers().getCount());
		assertEquals("Voiture", word(answers(), 0));
		assertEquals("Automobile", word(answers(), 1));
		assertFalse(Global.isRightWord);
		// Only the French voice is made, so an Arabic word is not spoken.
		assertNull(spoken());
	}

	@Test
	public void misspeltWordOpensTheCloseWordsAndATapSearchesOne() {
		search("moison");
		// Maison is two edits from moison (m to M, o to a), inside the limit of 2 for close words;
		// the dialog is titled with the typed word.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("moison", shadowOf(dialog).getTitle());
		ListAdapter close = listOf(dialog);
		assertEquals("Maison", word(close, 0));
		// Tapping a close word puts it in the field, searches it and closes the dialog.
		row(close, 0).findViewById(R.id.textWord).performClick();
		assertEquals("Maison", main.editInput.getText().toString());
		assertEquals("بيت", word(answers(), 0));
		assertFalse(dialog.isShowing());
	}

	@Test
	public void notFoundWithoutSpellingOrCloseWord() {
		search("zzzzzzzz");
		assertEquals(" Not Found ", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());
		// With spelling off, even a word that has close words gives only the toast.
		Setting.IsSpelling = false;
		ShadowToast.reset();
		search("moison");
		assertEquals(" Not Found ", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void tappingAResultWordSearchesIt() {
		search("maison");
		// Tapping an Arabic result searches it and gives back its French word.
		row(answers(), 1).findViewById(R.id.textWord).performClick();
		assertEquals("منزل", main.editInput.getText().toString());
		assertEquals("Maison", word(answers(), 0));
	}

	@Test
	public void starTogglesAndTheStarredWordsAreListed() {
		tap(R.id.imageShowFav);
		assertEquals("There is no favorite", ShadowToast.getTextOfLatestToast());
		search("maison");
		assertEquals(R.drawable.but_fav_false, favIcon());
		tap(R.id.imageFav);
		assertEquals(R.drawable.but_fav_true, favIcon());
		tap(R.id.imageShowFav);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("Fav", shadowOf(dialog).getTitle());
		assertEquals("Maison", word(listOf(dialog), 0));
		dialog.dismiss();
		tap(R.id.imageFav);
		assertEquals(R.drawable.but_fav_false, favIcon());
		// currentID holds the id of the word last searched, here Maison; type 0 is the French
		// table.
		int maison = Global.currentID;
		assertFalse(Global.isFAV(maison, 0));
		// Another word typed but not searched: the star searches it and stars nothing.
		main.editInput.setText("chat");
		tap(R.id.imageFav);
		assertFalse(Global.isFAV(maison, 0));
		assertEquals("قط", word(answers(), 0));
	}

	@Test
	public void buttonsNeedAWord() {
		// The speaker with an empty field only warns.
		tap(R.id.imageSpeaker);
		assertEquals("Please make sure you entered the word", ShadowToast.getTextOfLatestToast());
		assertNull(spoken());
	}
}
