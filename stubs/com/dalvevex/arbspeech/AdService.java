package com.dalvevex.arbspeech;

import android.app.Activity;

/**
 * Stand-in for the ad service, whose SDK no registry here serves: it loads and shows no ad.
 * ArbSpeechActivity's ad calls end here.
 */
public class AdService {

	public static void banner(Activity activity, String id, int layoutId, boolean isShow) {
	}

	public static void interstitial(Activity activity, String id, boolean isShow) {
	}

	public static void showInterstitial(Activity activity) {
	}

	public static void close(Activity activity) {
	}
}
