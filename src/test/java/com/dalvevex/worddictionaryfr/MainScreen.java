/*
 * Base of the screen tests. Before each test it resets the static settings, starts Main through
 * its lifecycle, runs the splash delay and completes the speech engine's start with success. Its
 * helpers tap views and let posted work run, type and search, open a menu row, and read words from
 * the answer list or from the list inside a dialog.
 */
package com.dalvevex.worddictionaryfr;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;
import java.util.Locale;

/**
 * Starts Main as Android does, lets the splash run, and uses the screen as a person would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class MainScreen {

	protected ActivityController<Main> controller;
	protected Main main;

	@Before
	public void startMain() {
		// Settings live in static fields, which outlive one test in Robolectric's sandbox.
		Setting.IndexLang = 0;
		// Settings go back to the first language, spelling on, size 2 and the normal speech rate
		// of 10.
		Setting.IsSpelling = true;
		Setting.IndexSize = 2;
		Setting.Rate = 10;
		// Error text kept from an earlier test would stay in this shared message.
		Global.message = "";
		// French is made available so that setLanguage reports it and the French voice counts as
		// found.
		ShadowTextToSpeech.addLanguageAvailability(Locale.FRENCH);
		controller = Robolectric.buildActivity(Main.class).setup();
		main = controller.get();
		// Three seconds is longer than startTimer's default 1500 ms splash, so the posted start
		// work has run before the speech instance is read.
		idle();
		ShadowTextToSpeech speech = Shadow.extract(ShadowTextToSpeech.getLastTextToSpeechInstance());
		// The shadow engine does not call its init listener here; calling it with SUCCESS runs the
		// voice check.
		speech.getOnInitListener().onInit(TextToSpeech.SUCCESS);
	}

	protected static void idle() {
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
	}

	protected void tap(int id) {
		main.findViewById(id).performClick();
		idle();
	}

	/** Types the word and taps the search image. */
	protected void search(String word) {
		main.editInput.setText(word);
		tap(R.id.imageSearch);
	}

	protected static View row(ListAdapter adapter, int position) {
		return adapter.getView(position, null, null);
	}

	protected static String word(ListAdapter adapter, int position) {
		return ((TextView) row(adapter, position).findViewById(R.id.textWord)).getText().toString();
	}

	/** Opens the menu from its bar and taps a row. */
	protected void menu(int position) {
		tap(R.id.linearMenu);
		Dialog dialog = ShadowDialog.getLatestDialog();
		((ListView) dialog.findViewById(R.id.list_menu)).performItemClick(null, position, position);
		assertFalse(dialog.isShowing());
		idle();
	}

	protected ListAdapter answers() {
		return ((ListView) main.findViewById(R.id.listAnswer)).getAdapter();
	}

	/** The list that a dialog holds. */
	protected static ListAdapter listOf(Dialog dialog) {
		// The dialog's list is found by walking its view tree, since the list carries no id.
		return findList(dialog.getWindow().getDecorView()).getAdapter();
	}

	private static ListView findList(View view) {
		if (view instanceof ListView)
			return (ListView) view;
		ListView list = null;
		if (view instanceof ViewGroup)
			for (int i = 0; list == null && i < ((ViewGroup) view).getChildCount(); i++)
				list = findList(((ViewGroup) view).getChildAt(i));
		return list;
	}
}
