/*
 * Turns numbers into display text for prices and quantities, using two static settings shared by
 * every caller. With IsFormatNumSystem set, String.format rounds to FormatNumCount decimals.
 * Otherwise the Double text is cut, not rounded, to that many decimals. Trailing zeros are then
 * stripped and a zero result becomes empty. The String overloads parse with ArbConvert.StrToFloat,
 * Qty forwards to Price, and fixNum divides the value first.
 */
package com.dalvevex.arbstandard;

import java.text.NumberFormat;

public class ArbFormat {

	/**
	 * Both settings are static and public, so a change affects all later calls; Price writes a
	 * negative FormatNumCount back as 0.
	 */
	public static boolean IsFormatNumSystem = false;
	public static int FormatNumCount = 2;
	
	// Arabic Class ---------------------------------------------------------------
	
	public static String Price(String number_input) {
		// String Price Information
		return Price(ArbConvert.StrToFloat(number_input));
	}
	
	public static String Price(String number_input, double fixNum) {
		// String Price Information With updating Num
		return Price(ArbConvert.StrToFloat(number_input), fixNum);
	}
	
	public static String Qty(String number_input) {
		// Same as Price
		return Qty(ArbConvert.StrToFloat(number_input));
	}
	
	public static String Qty(double number_input) {
		// Same as Price
		return Price(number_input);
	}
	
	public static String Price(double number_input, double fixNum) {
		// Double Price Information With updating Num
		if (fixNum == 0) {
			// A zero divisor is treated as 1, so the value passes through unchanged.
			fixNum = 1;
		}
		number_input = number_input / fixNum;
		return Price(number_input);
	}
	
	public static String Price(double number_input) {
		// Double Price Information
		String ret = "";
		if (FormatNumCount < 0) {
			FormatNumCount = 0;
		}
		int cou = FormatNumCount;
		try {
			if (IsFormatNumSystem) {
				ret = String.format("%." + Integer.toString(cou) + "f", number_input);
			} else {
				ret = Double.toString(number_input);
				// Double.toString switches to exponent form for large or small values, such as
				// 1.0E10; NumberFormat without grouping prints plain digits instead.
				if (ret.indexOf("E") > 0) {
					NumberFormat f = NumberFormat.getInstance();
					f.setGroupingUsed(false);
					ret = f.format(number_input);
				}
				if (ret.indexOf(".") > 0) {
					int i = ret.indexOf(".");
					// Cuts, does not round: with cou 2, "3.14159" has i=1 and 1 < 7-3, giving
					// "3.14".
					if (i > 0 && i < ret.length() - (cou + 1)) {
						ret = ret.substring(0, i + cou + 1);
					}
				}
			}
			if (ret.indexOf(".") > 0) {
				int i = ret.indexOf(".0");
				if (i == ret.length() - 2) {
					ret = ret.replace(".0", "");
				}
			}
			if (ret.indexOf(".") > 0) {
				int i = ret.indexOf(".00");
				if (i == ret.length() - 3) {
					ret = ret.replace(".00", "");
				}
			}
			if (ret.indexOf(".") > 0) {
				int i = ret.indexOf(".000");
				if (i == ret.length() - 4) {
					ret = ret.replace(".000", "");
				}
			}
			// Removes zeros from the end back toward the point: "2.50" becomes "2.5".
			if (ret.indexOf(".") > 0) {
				boolean b = true;
				int ind = ret.indexOf(".");
				for (int i = (ret.length() - 1); i > ind; i--) {
					
					if (b) {
						if (ret.substring(i, (i + 1)).equals("0")) {
							ret = ret.substring(0, i);
						} else {
							b = false;
						}
					}
					
				}
			}
			if (ret.equals("-0")) {
				ret = "0";
			}
			// A zero result becomes empty: 0.0 gives "0.0", then "0", then "".
			if (ret.equals("0")) {
				ret = "";
			}
		} catch (Exception e) {
			// The error value "0" skips the zero-to-empty step above.
			ret = "0";
		}
		return ret;
	}
		
}
