/*
 * Checks how Main uses the text-to-speech engine and how it handles repeated back presses.
 */
package com.dalvevex.worddictionaryfr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Locale;

public class SpeechTest extends MainScreen {

	@Test
	public void wordsAreSpokenWithTheFrenchVoiceAtTheSetRate() {
		TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
		ShadowTextToSpeech speech = Shadow.extract(engine);
		// The assertion on the engine's params shows that a rateSpeak of 15 arrives as a rate of
		// 150.
		main.rateSpeak = 15;
		search("bonne nuit");
		// Clearing the last spoken text first ensures the assertion reads what this tap spoke, not
		// earlier speech.
		speech.clearLastSpokenText();
		tap(R.id.imageSpeaker);
		assertEquals("bonne nuit", speech.getLastSpokenText());
		assertEquals(Locale.FRENCH, speech.getCurrentLanguage());
		Bundle params = ReflectionHelpers.getField(engine, "mParams");
		assertEquals(150, params.getInt(TextToSpeech.Engine.KEY_PARAM_RATE));

		search("سيارة");
		speech.clearLastSpokenText();
		// The second answer row's speak button voices that row's French word, not the Arabic text
		// that was typed.
		row(answers(), 1).findViewById(R.id.buttonSpeak).performClick();
		assertEquals("Automobile", speech.getLastSpokenText());
	}

	@Test
	public void backClosesOnlyOnASecondPressWithinTwoSeconds() {
		main.onBackPressed();
		assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
		// After idle() the first press no longer counts, so the next press acts as a first press
		// again; only the third, made at once, finishes Main.
		idle();
		main.onBackPressed();
		assertFalse(main.isFinishing());
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}
}
