package com.dalvevex.arbspeech;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import com.dalvevex.arblanguage.ArbLangActivity;
import com.dalvevex.arbstandard.ArbGlobal;

import java.util.Locale;

/**
 * An activity with a splash start, two speech voices, a double back press to close, and ads.
 * Subclasses do their work in startSetting, reloadLanguage, openConnection and showProgram.
 */
public class ArbSpeechActivity extends ArbLangActivity {

	public enum TLanguage {
		None(null), English(Locale.ENGLISH), French(Locale.FRENCH), Turkish(new Locale("tr"));

		public final Locale locale;

		TLanguage(Locale locale) {
			this.locale = locale;
		}
	}

	public TLanguage typeLang1 = TLanguage.English;
	public TLanguage typeLang2 = TLanguage.None;
	/**
	 * 10 is normal speed.
	 */
	public int rateSpeak = 10;
	public boolean isFindSpeech1 = false;
	public boolean isFindSpeech2 = false;
	public boolean IsDoubleClose = false;

	private TextToSpeech speech1, speech2;
	private long timeClose = 0;

	public void startTimer() {
		startTimer(1500);
	}

	/**
	 * The splash stays for ms, then the program starts. reloadLanguage must come before
	 * showProgram, which saves the settings it has read.
	 */
	public void startTimer(int ms) {
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				startSetting();
				reloadLanguage();
				openConnection();
				showProgram();
			}
		}, ms);
	}

	public void startSetting() {
		speech1 = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
			@Override
			public void onInit(int status) {
				isFindSpeech1 = isLanguage(speech1, status, typeLang1);
			}
		});
		if (typeLang2 != TLanguage.None) {
			speech2 = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
				@Override
				public void onInit(int status) {
					isFindSpeech2 = isLanguage(speech2, status, typeLang2);
				}
			});
		}
	}

	private static boolean isLanguage(TextToSpeech speech, int status, TLanguage language) {
		return status == TextToSpeech.SUCCESS && speech.setLanguage(language.locale) >= TextToSpeech.LANG_AVAILABLE;
	}

	public boolean openConnection() {
		return true;
	}

	public void showProgram() {
	}

	/**
	 * Speaks with the second voice when isSpeech2, else the first; a voice not found speaks
	 * nothing.
	 */
	public void speakOut(String text, boolean isSpeech2) {
		if (!(isSpeech2 ? isFindSpeech2 : isFindSpeech1)) return;
		TextToSpeech speech = isSpeech2 ? speech2 : speech1;
		speech.setSpeechRate(rateSpeak / 10f);
		speech.speak(ArbGlobal.correctWordSpeak(text), TextToSpeech.QUEUE_FLUSH, null, null);
	}

	public void downloadSpeech() {
		startActivity(new Intent(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA));
	}

	@Override
	public void onBackPressed() {
		long now = SystemClock.uptimeMillis();
		// The first press only warns; a second one within two seconds closes.
		if (IsDoubleClose && now > timeClose) {
			timeClose = now + 2000;
			Toast.makeText(this, getLang("Press back again to exit"), Toast.LENGTH_SHORT).show();
		} else {
			finish();
		}
	}

	// Ads ----------------------------------------------------------------------------------------

	public void startAdmob(String id, int layoutId, boolean isShow) {
		AdService.banner(this, id, layoutId, isShow);
	}

	public void startAdmobInterstitial(String id, boolean isShow) {
		AdService.interstitial(this, id, isShow);
	}

	public void showAdmobDialog() {
		AdService.showInterstitial(this);
	}

	public void closeAdmob() {
		AdService.close(this);
		finish();
	}

	@Override
	protected void onDestroy() {
		if (speech1 != null) speech1.shutdown();
		if (speech2 != null) speech2.shutdown();
		super.onDestroy();
	}
}
