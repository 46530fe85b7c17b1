/*
 * Static helpers for Android screens, with no shared state. They look up the package version,
 * build current-date strings, fix English sentence case, and strip punctuation for speech. They
 * also read or set views by id, post toasts on the UI thread, open an About dialog, report memory
 * use, and pack two numbers into one int.
 */
package com.dalvevex.arbstandard;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Debug;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ArbGlobal {

	// Arbic methods -------------------------------------------------------------------------------------------------

	/**
	 * Get Version Number
	 */
	public static int getVersionCode(Activity activity) {
		// Stays 0 when the package lookup throws.
		int ret = 0;
		try {
			PackageManager manager = activity.getPackageManager();
			PackageInfo info = manager.getPackageInfo(activity.getPackageName(), 0);
			ret = info.versionCode;
		} catch (Exception e) {

		}
		return ret ;
	}

	/**
	 * Get Version Name
	 */
	public static String getVersionName(Activity activity) {
		// This fallback name is returned only when the lookup throws.
		String ret = "1.0.0.1";
		try {
			PackageManager manager = activity.getPackageManager();
			PackageInfo info = manager.getPackageInfo(activity.getPackageName(), 0);
			ret = info.versionName;
		} catch (Exception e) {

		}
		return ret ;
	}

	/**
	 * Builds the date by hand like ArbDateTime.getDateNowMySQL, but with no time suffix:
	 * "yyyy-MM-dd".
	 */
	public static String getDateNowMySQL() {
		Calendar c = Calendar.getInstance();
		int mYear = c.get(Calendar.YEAR);
		int mMonth = c.get(Calendar.MONTH);
		int mDay = c.get(Calendar.DAY_OF_MONTH);
		String s = Integer.toString(mYear);
		if (Integer.toString(mMonth + 1).length() == 1) {
			s = s + "-0" + Integer.toString(mMonth + 1);
		} else {
			s = s + "-" + Integer.toString(mMonth + 1);
		}
		if (Integer.toString(mDay).length() == 1) {
			s = s + "-0" + Integer.toString(mDay);
		} else {
			s = s + "-" + Integer.toString(mDay);
		}
		return s;
	}

	public static String getNowDate() {
		Date date = new Date();
		SimpleDateFormat formatterDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		return formatterDate.format(date);
	}

	public static String getNowDateTime() {
		Date date = new Date();
		SimpleDateFormat formatterDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		SimpleDateFormat formatterTimer = new SimpleDateFormat("HH:mm", Locale.US);
		// Seconds are fixed at ":00", so 14:07:39 gives "... 14:07:00".
		return formatterDate.format(date) + " " + formatterTimer.format(date) + ":00";
	}
	
	public static String correctWordEnglish(String input) {
		// The first letter is made upper case and the rest lower case; empty input makes
		// substring(0, 1) throw.
		String ret = input.substring(0, 1).toUpperCase() + input.substring(1, input.length()).toLowerCase();
		int index = ret.indexOf(".");
		if (index > 0) {
			
			// Looks at the two characters after the first ".". " w" trims to one letter, so ". w"
			// becomes ". W". "wo" trims to two, so ".w" becomes ". W". replace changes every copy
			// of hold in the text, not only the first.
			if ((index + 3) < ret.length()) {
				if (ret.substring(index + 1, index + 3).trim().length() == 1) {
					String hold = ret.substring(index, index + 3);
					String hold2 = hold.substring(0, 2) + hold.substring(2, hold.length()).toUpperCase();
					ret = ret.replace(hold, hold2);
				} else if (ret.substring(index + 1, index + 3).trim().length() == 2) {
					String hold = ret.substring(index, index + 2);
					String hold2 = hold.substring(0, 1) + " " + hold.substring(1, hold.length()).toUpperCase();
					ret = ret.replace(hold, hold2);
				}
			} 
			// These spacing fixes run only when a "." was found after the first character.
			ret = ret.replace(" .", ".");
			ret = ret.replace(" ,", ",");
			ret = ret.replace(" ?", "?");
			ret = ret.replace(" !", "!");
		}
		return ret;
	}

	public static String correctWordSpeak(String input) {
		// Spaced marks are replaced first, so " ," becomes one space instead of two; "Hi , there."
		// becomes "Hi  there ".
		String ret = input.replace(" .", " ");
		ret = ret.replace(" ,", " ");
		ret = ret.replace(" ?", " ");
		ret = ret.replace(" !", " ");
		ret = ret.replace(" _", " ");
		ret = ret.replace(" -", " ");
		
		ret = ret.replace(".", " ");
		ret = ret.replace(",", " ");
		ret = ret.replace("?", " ");
		ret = ret.replace("!", " ");
		ret = ret.replace("_", " ");
		ret = ret.replace("-", " ");
		return ret;
	}
	
	public static String getEditText(Activity activity, int id_edit_text) {
		// The view must exist and be an EditText; otherwise the cast or getText throws.
		EditText editText = ((EditText) activity.findViewById(id_edit_text));
		return editText.getText().toString();
	}
	
	public static void setEditText(Activity activity, int id_edit_text, String input) {
		EditText editText = ((EditText) activity.findViewById(id_edit_text));
		editText.setText(input);
	}
	
	public static boolean getCheckBox(Activity activity, int id_check) {
		CheckBox checkBox = ((CheckBox) activity.findViewById(id_check));
		return checkBox.isChecked();
	}
	
	public static void setCheckBox(Activity activity, int id_check, boolean isCheck) {
		((CheckBox) activity.findViewById(id_check)).setChecked(isCheck);
	}
	
	public static void setTextView(Activity activity, int id_view, String input) {
		TextView view = ((TextView) activity.findViewById(id_view));
		view.setText(input);
	}
	
	public static int getSizeText(int size) {
		// Size 0 maps to small, 2 to large, and any other value to medium.
		int res = android.R.style.TextAppearance_Medium;
		if ( size == 0 ) {
			res = android.R.style.TextAppearance_Small;
		} else if ( size == 2 ) {
			res = android.R.style.TextAppearance_Large;
		}
		return res;
	}
	
	public static void showMessage(final Activity activity, final String mes) {
        // Posting through runOnUiThread lets callers on background threads show the toast.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(activity, mes, Toast.LENGTH_SHORT).show();
            }
        });
    }
	
	public static void about(Activity activity, int id_dialog) {
		final Dialog dialog = new Dialog(activity);
		// id_dialog is a layout resource id inflated as the dialog content.
		dialog.setContentView(id_dialog);
		dialog.setTitle("About");
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}
	
	public static String getMemory() {
		Debug.MemoryInfo memoryInfo = new Debug.MemoryInfo();
		Debug.getMemoryInfo(memoryInfo);
		// The MemoryInfo totals are in kilobytes, so dividing by 1024.0 gives megabytes.
		return String.format(
		    "App Memory: Pss=%.2f MB, Private=%.2f MB, Shared=%.2f MB",
		    memoryInfo.getTotalPss() / 1024.0,
		    memoryInfo.getTotalPrivateDirty() / 1024.0,
		    memoryInfo.getTotalSharedDirty() / 1024.0
		);
	}
	
	static public int encodeNumber(int bottom, int top) {
		// Packs two values in base 1000: bottom 25 and top 7 give 7025. bottom must stay within
		// 0..999 to decode back intact.
		return (top * 1000) + bottom;
	}
	
	static public int decodeNumber(int encode, boolean isTop) {
		// 7025 decodes to top 7 and bottom 25; for -7025 Math.abs gives top 7, while % keeps the
		// sign, giving bottom -25.
		return isTop ? Math.abs(encode / 1000) : encode % 1000;
	}
	
	
}
