package com.dalvevex.arbstandard;

import android.app.Activity;
import android.provider.Settings;

public class ArbSecurity {

	/**
	 * True on a device whose developer options are on.
	 */
	public static boolean isDeveloper(Activity activity) {
		return Settings.Global.getInt(activity.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
	}
}
