/*
 * Robolectric tests of the arbstandard helpers, run on the Main screen that MainScreen starts.
 * They cover the parts adapter's list, search, selection and stars over the raw language file, the
 * full-screen image dialog and the input field's clear button. They also cover the text, number,
 * time, file and date helpers, and fix the values those helpers now return.
 */
package com.dalvevex.worddictionaryfr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.ListView;

import com.dalvevex.arbstandard.ArbAdapterParts;
import com.dalvevex.arbstandard.ArbConvert;
import com.dalvevex.arbstandard.ArbDateTime;
import com.dalvevex.arbstandard.ArbDialogImage;
import com.dalvevex.arbstandard.ArbFile;
import com.dalvevex.arbstandard.ArbFormat;
import com.dalvevex.arbstandard.ArbGlobal;
import com.dalvevex.arbstandard.ArbSQLiteDB;
import com.dalvevex.arbstandard.ArbText;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;

public class ArbStandardTest extends MainScreen {

	@Test
	public void partsListSearchSelectAndStarRowsOfARawFile() {
		// Each row's Name is a whole line of the raw language table, English;Arabic, as the Menu
		// row shows.
		ArbAdapterParts parts = new ArbAdapterParts(main, R.raw.language);
		parts.Con = new ArbSQLiteDB(main, "parts.db");
		// The test makes the fav table itself before Execute; the star taps below insert and
		// delete its rows.
		parts.Con.execute("create table fav (GUID text, Name text, File integer, Type text, Part integer, Pos integer, Url text)");
		parts.IsFav = true;
		parts.list = new ListView(main);
		parts.list.setAdapter(parts);
		parts.Execute();
		assertEquals(30, parts.getCount());
		assertEquals("Menu;القائمة", parts.Row[1].Name);

		parts.setPosition("Exit");
		assertEquals("Exit;خروج", parts.Row[parts.SelectRow].Name);
		// A text that matches no row sets SelectRow to -1 and shows a Not Found toast.
		parts.setPosition("nothing like it");
		assertEquals(-1, parts.SelectRow);
		assertEquals("Not Found", ShadowToast.getTextOfLatestToast());

		parts.setSearch("Speech");
		// Speech keeps two rows: Speech, then Speech rate, which is the line starred below, as
		// LoadFav later shows.
		assertEquals(2, parts.getCount());
		assertEquals("Speech;النطق", parts.Row[0].Name);
		ImageView star = (ImageView) parts.getView(1, null, null).findViewById(R.id.imageFav);
		star.performClick();
		assertTrue(parts.Row[1].IsFav);
		// An empty where counts every fav row, so one star gives 1.
		assertEquals(1, parts.Con.getCount("fav", ""));
		// The star belongs to the line, not to its place in the filtered list.
		parts.setSearch("");
		// Unfiltered, row 1 is the Menu line again and has no star, while row 27, the Speech rate
		// line, keeps it.
		assertFalse(parts.Row[1].IsFav);
		assertTrue(parts.Row[27].IsFav);

		parts.LoadFav();
		assertEquals(1, parts.getCount());
		assertEquals("Speech rate;سرعة النطق", parts.Row[0].Name);
		// Unstarring from the favorite list deletes the fav row.
		parts.getView(0, null, null).findViewById(R.id.imageFav).performClick();
		assertFalse(parts.Row[0].IsFav);
		assertEquals(0, parts.Con.getCount("fav", ""));
	}

	@Test
	public void dialogImageShowsTheImageFullScreen() {
		new ArbDialogImage().Execute(main, 0, null);
		assertNull(ShadowDialog.getLatestDialog());
		new ArbDialogImage().Execute(main, R.drawable.but_fav_true);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		ImageView image = (ImageView) dialog.findViewById(R.id.image_dialog);
		assertEquals(R.drawable.but_fav_true, shadowOf(image.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void editTextClearButtonShowsWithTextAndClearsIt() {
		// Index 2 of the compound drawables is the right one: there is no clear icon while the
		// field is empty.
		assertNull(main.editInput.getCompoundDrawables()[2]);
		// The typed newline is dropped and the clear icon appears.
		main.editInput.setText("maison\n");
		assertEquals("maison", main.editInput.getText().toString());
		assertNotNull(main.editInput.getCompoundDrawables()[2]);
		long now = SystemClock.uptimeMillis();
		// A release two pixels from the right edge lands on the icon, which empties the field and
		// hides the icon again.
		main.editInput.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, main.editInput.getWidth() - 2, 5, 0));
		assertEquals("", main.editInput.getText().toString());
		assertNull(main.editInput.getCompoundDrawables()[2]);
	}

	@Test
	public void helpersWorkAsWritten() {
		assertEquals("Hello. World", ArbGlobal.correctWordEnglish("hello. world"));
		assertEquals("Hello, you.", ArbGlobal.correctWordEnglish("hello , you ."));
		assertEquals("a b c end ", ArbGlobal.correctWordSpeak("a-b.c end ."));
		assertEquals(R.raw.arb_id_table, ArbConvert.TextToID(main, "arb", "Id-table", "raw"));
		// 1.239 gives 1.23, so the third decimal is cut, not rounded; 1.50 loses its trailing
		// zero, and 0 gives an empty string.
		assertEquals("1.23", ArbFormat.Price(1.239));
		assertEquals("1.5", ArbFormat.Price("1.50"));
		assertEquals("", ArbFormat.Price(0));
		// 3725 seconds are 1 h 2 min 5 s; 125 seconds, with no whole hour, drop the hour field.
		assertEquals("01:02:05", ArbDateTime.intToTime(3725));
		assertEquals("02:05", ArbDateTime.intToTime(125));
		assertEquals(1, ArbText.GetNumberLine("a\nb"));
		assertEquals(R.layout.main, ArbFile.getLayoutID(main, "main"));
	}

	@Test
	public void rawFileCopiesAndReportsSuccess() throws Exception {
		File copy = new File(main.getCacheDir(), "language.txt");
		assertTrue(ArbFile.copyFileRaw(main, R.raw.language, copy));
		assertEquals(ArbFile.getFileText(main, R.raw.language), new String(Files.readAllBytes(copy.toPath()), StandardCharsets.UTF_8));
	}

	@Test
	public void sqlDateTimeKeepsLatinDigitsInAnArabicLocale() {
		Locale locale = Locale.getDefault();
		// The default locale is process-wide, so it is put back in finally for the tests that
		// follow.
		Locale.setDefault(new Locale("ar", "EG"));
		try {
			// Under an Arabic locale both strings must still use only the digits 0 to 9; the
			// second ends in :00 seconds.
			assertTrue(ArbDateTime.getDateTimeNowMySQL().matches("[0-9]{4}-[0-9]{2}-[0-9]{2} [0-9]{2}:[0-9]{2}:[0-9]{2}"));
			assertTrue(ArbGlobal.getNowDateTime().matches("[0-9]{4}-[0-9]{2}-[0-9]{2} [0-9]{2}:[0-9]{2}:00"));
		} finally {
			Locale.setDefault(locale);
		}
	}
}
