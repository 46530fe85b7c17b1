/*
 * Formats durations given in seconds as clock text and builds the current local date, or date and
 * time, as SQL-style text. The two duration methods take whole hours or minutes off by repeated
 * subtraction, then pad each field to two digits. The two date methods read year, month and day
 * from a Calendar and zero-pad them by hand. No state is shared between the methods.
 */
package com.dalvevex.arbstandard;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ArbDateTime {
	// Utilities Method -------------------------------------------------------------------------------------------------------------------------------

	public static String intToTime(long num) {
		// The hour field appears only for an hour or more: 3725 loses 3600 (h=1), leaving 125,
		// which loses 120 (m=2), leaving s=5, giving "01:02:05"; 125 gives "02:05".
		int h = 0;
		int m = 0;
		int s = 0;
		while (num >= 3600) {
			num -= 3600;
			h++;
		}
		while (num >= 60) {
			num -= 60;
			m++;
		}
		// After both loops num is below 60 for non-negative input, so the int cast keeps the
		// value.
		s = (int) num;
		String res = "";
		if (h > 0) {
			if (h < 10) {
				res += "0";
			}
			res += Integer.toString(h);
			res += ":";
		}
		if (m < 10) {
			res += "0";
		}
		res += Integer.toString(m);
		res += ":";
		if (s < 10) {
			res += "0";
		}
		res += Integer.toString(s);
		return res;
	}

	/**
	 * Hours are not split out, so the minutes can pass 59: 3725 gives m=62, s=5, giving "62:05".
	 */
	public static String converIntToTimer(int input) {
		int m = 0;
		int s = 0;
		String res = "";
		s = input;
		while (s >= 60) {
			s -= 60;
			m++;
		}
		if (m > 9) {
			res = Integer.toString(m);
		} else {
			res = "0" + Integer.toString(m);
		}
		res = res + ":";
		if (s > 9) {
			res = res + Integer.toString(s);
		} else {
			res = res + "0" + Integer.toString(s);
		}
		return res;
	}

	public static String getDateNowMySQL() {
		// Return yyyy-mm-dd 00:00:00.0
		Calendar c = Calendar.getInstance();
		int mYear = c.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, hence the +1 below; a string length of 1 means a leading
		// zero is needed.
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
		// The time part is a fixed midnight suffix and is not read from the clock.
		s += " 00:00:00.0";
		return s;
	}

	/**
	 * The date is built by hand as in getDateNowMySQL. The time is appended with SimpleDateFormat
	 * in the default time zone, with Latin digits whatever the locale.
	 */
	public static String getDateTimeNowMySQL() {
		// Return yyyy-mm-dd HH:mm:ss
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
		
		// The time comes from a separate clock read, not from the Calendar c used for the date.
		Date date = new Date();
		SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss", Locale.US);
		s += " " + formatter.format(date);
		return s;
	}
}
