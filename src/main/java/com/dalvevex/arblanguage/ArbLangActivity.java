package com.dalvevex.arblanguage;

import android.app.Activity;

public class ArbLangActivity extends Activity {

	public static ArbLanguage lang = new ArbLanguage();

	public String getLang(String text) {
		return lang.getLang(text);
	}

	/**
	 * Subclasses load the table and set their labels here.
	 */
	public void reloadLanguage() {
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// A choice made on another screen shows as soon as this one is back.
		reloadLanguage();
	}
}
