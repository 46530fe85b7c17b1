/*
 * Writes the text to the Android log at info level, under the tag ArbStandard.
 */
package com.dalvevex.arbstandard;

import android.util.Log;

public class ArbSetting {

	public static void AddMessage(String text) {
		Log.i("ArbStandard", text);
	}
}
