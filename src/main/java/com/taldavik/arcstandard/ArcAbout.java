/*
 * Shows the about dialog, with the application's version name from ArbGlobal in textVersion. A
 * touch outside the dialog closes it.
 */
package com.taldavik.arcstandard;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.dalvevex.arbstandard.ArbGlobal;

/**
 * The about dialog: the application's name and its version name.
 */
public class ArcAbout {

	public void Execute(Activity activity) {
		Dialog dialog = new Dialog(activity);
		dialog.setContentView(R.layout.arg_about);
		((TextView) dialog.findViewById(R.id.textVersion)).setText(ArbGlobal.getVersionName(activity));
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}
}
