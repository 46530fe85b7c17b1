/*
 * Shows one image in a full-screen dialog, from either a drawable resource id or a Bitmap. The two
 * short overloads forward to the three-argument Execute, where a nonzero resource id wins over the
 * bitmap. Touching outside the image dismisses the dialog.
 */
package com.dalvevex.arbstandard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.widget.ImageView;

public class ArbDialogImage {
	// Inicialization Method
	public ArbDialogImage() {
		
	}
	
	// Execute Method
	public void Execute(Activity activity, int image_id) {
		Execute(activity, image_id, null);
	}
	
	public void Execute(Activity activity, Bitmap bmp) {
		Execute(activity, 0, bmp);
	}
	
	@SuppressLint("InlinedApi")
	public void Execute(Activity activity, int image_id, Bitmap bmp) {
		// With neither source given, no dialog is built.
		if (bmp == null && image_id == 0) {
			return;
		}
		Dialog dialog = new Dialog(activity, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
		dialog.setContentView(R.layout.arb_dialog_image);
		dialog.setTitle("Image");
		ImageView image = (ImageView) dialog.findViewById(R.id.image_dialog);
		if (image_id != 0) {
			image.setImageResource(image_id);
		} else {
			image.setImageBitmap(bmp);
		}
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

}
