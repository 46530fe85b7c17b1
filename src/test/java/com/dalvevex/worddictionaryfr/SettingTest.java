/*
 * Drives the Setting screen from Main's menu and checks that its choices reach Main: saved values,
 * font size, speech rate and interface language. openSetting and back mimic the Android lifecycle
 * around the switch, so Main is stopped while Setting is open and is restarted and resumed once
 * Setting finishes. Changes take effect on that return, and the first test also destroys and
 * restarts Main to prove that they persist.
 */
package com.dalvevex.worddictionaryfr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

public class SettingTest extends MainScreen {

	/**
	 * Position of the Setting entry in Main's menu list, counted from zero.
	 */
	private static final int settingRow = 2;

	/** Menu Setting: Main goes to the back and Setting starts from the menu's intent. */
	private Setting openSetting() {
		menu(settingRow);
		// Main must be paused and stopped before Setting is built, or the two activities'
		// callbacks would run out of order.
		controller.pause().stop();
		// getNextStartedActivity consumes the intent the menu click started, so each menu click
		// allows only one such call.
		return Robolectric.buildActivity(Setting.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	/** Back closes Setting (Android finishes an activity that is not its task's root). */
	private void back(Setting setting) {
		setting.finish();
		// Restarting Main's controller runs the return path where Main reapplies the settings;
		// idle() then runs the posted work, including the save toast.
		controller.restart().resume();
		idle();
	}

	private static void clickText(View root, String text) {
		ArrayList<View> found = new ArrayList<View>();
		// FIND_VIEWS_WITH_TEXT matches any view whose text contains the string, ignoring case; the
		// first match is clicked, and an empty result throws and fails the test.
		root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
	}

	@Test
	public void changedSettingsAreSavedOnCloseAndHoldAfterARestart() {
		Setting setting = openSetting();
		// One click flips the checkbox, so the later assertFalse also shows that it started
		// checked.
		setting.findViewById(R.id.checkSpelling).performClick();
		setting.findViewById(R.id.radioFontSmall).performClick();
		((SeekBar) setting.findViewById(R.id.seekRate)).setProgress(15);
		back(setting);
		assertEquals("Save Setting", ShadowToast.getTextOfLatestToast());
		assertEquals(15, main.rateSpeak);
		search("maison");
		TextView small = new TextView(main);
		small.setTextAppearance(android.R.style.TextAppearance_Small);
		// A delta of 0 demands exactly the size of a TextView styled TextAppearance_Small.
		assertEquals(small.getTextSize(), ((TextView) row(answers(), 0).findViewById(R.id.textWord)).getTextSize(), 0);

		// Destroying Main and starting it again drops every in-memory value, so the checks after
		// this line can only pass if the choices were stored.
		controller.pause().stop().destroy();
		startMain();
		assertEquals(15, main.rateSpeak);
		setting = openSetting();
		assertFalse(((CheckBox) setting.findViewById(R.id.checkSpelling)).isChecked());
		assertTrue(((RadioButton) setting.findViewById(R.id.radioFontSmall)).isChecked());
		assertFalse(((RadioButton) setting.findViewById(R.id.radioFontLarge)).isChecked());
		assertEquals(15, ((SeekBar) setting.findViewById(R.id.seekRate)).getProgress());
	}

	@Test
	public void speechPagesOpenAndADeveloperDeviceSeesCounts() {
		// The developer flag is set before Setting is built because the count message is shown or
		// hidden when Setting is created.
		Settings.Global.putInt(main.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1);
		Setting setting = openSetting();
		TextView message = (TextView) setting.findViewById(R.id.textMessage);
		assertEquals(View.VISIBLE, message.getVisibility());
		assertTrue(message.getText().toString().contains("Latin: 47\nArabic: 49\nRelation: 50\nisFindSpeech1: true\nisFindSpeech2: false"));
		View root = setting.findViewById(R.id.layoutMain);
		clickText(root, "Download speech");
		assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, shadowOf(main).getNextStartedActivity().getAction());
		clickText(root, "Learn speech");
		assertEquals("http://www.speech-help.example/learn_speech.php", shadowOf(setting).getNextStartedActivity().getDataString());
	}

	@Test
	public void arabicPickedShowsOnTheMainScreenTheMenuAndMessages() {
		Setting setting = openSetting();
		setting.findViewById(R.id.radioArabic).performClick();
		back(setting);
		// The same label view is kept and read again at the end, so the change back to English is
		// applied to the existing view.
		TextView menuLabel = (TextView) ((ViewGroup) main.findViewById(R.id.linearMenu)).getChildAt(0);
		assertEquals("القائمة", menuLabel.getText().toString());
		tap(R.id.imageSpeaker);
		assertEquals("يرجى التأكد من إدخال الكلمة", ShadowToast.getTextOfLatestToast());
		tap(R.id.linearMenu);
		ListView menu = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_menu);
		assertEquals("المفضلة", menu.getItemAtPosition(0));
		ShadowDialog.getLatestDialog().dismiss();

		setting = openSetting();
		assertEquals("الإنجليزية", ((TextView) setting.findViewById(R.id.radioEnglish)).getText().toString());
		setting.findViewById(R.id.radioEnglish).performClick();
		back(setting);
		assertEquals("Menu", menuLabel.getText().toString());
	}
}
