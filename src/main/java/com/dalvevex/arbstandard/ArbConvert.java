/*
 * Static helpers that turn strings into numbers, booleans and resource ids, with each parser
 * returning a default instead of throwing.
 */
package com.dalvevex.arbstandard;

import android.content.Context;

public class ArbConvert {
	/**
	 * Rounds up: 10 records in 3 columns gives 3, and since 10 > 9 the result is 4.
	 */
	static public int GetCount(int records, int column){					
			int result = records / column;
			if (records > result * column) result = result + 1;
			return result;
	}
	
	/**
	 * A null input throws inside the try and yields "".
	 */
	static public String GetStr (String inValue){
		String result = "";
		try {
			
			if ( !inValue.equals("")  )
				result = inValue;
		} catch (Exception e) {
			result = "";
		}
		
		return result;
	}
		
	/**
	 * Key "part" with data "My-Item 2" becomes "part_my_item_2"; getIdentifier returns 0 when no
	 * resource has that name.
	 */
	static public int TextToID(Context context, String key, String data, String defType){
		if (!key.equals("")){
			data = key + "_" + data;
		}
			
		data = data.replace("-", "_").replace(" ", "_").trim();
		return context.getResources().getIdentifier(data.toLowerCase(), defType, context.getApplicationInfo().packageName);
	}

	static public boolean StrToBool(String s){
		return StrToBool(s, false);
	}
	
	/**
	 * Only "true" in any case gives true; other text gives false rather than the default, and only
	 * a null string falls back to it.
	 */
	static public boolean StrToBool(String s, boolean defaultValue){
		boolean result = defaultValue;
		try
		{   
			result = Boolean.parseBoolean(s.trim());
		}
		catch (Exception e){}
		
		return result;
	}
	
	static public int StrToInt(String s){
		return StrToInt(s,0);
	}
	
	/**
	 * "  42 " parses to 42, while "4.2" or null returns defaultValue.
	 */
	static public int StrToInt(String s, int defaultValue){
		int result = defaultValue;
		try
		{   
			result = Integer.parseInt(s.trim());
		}
		catch (Exception e){}
		
		return result;
	}
	
	static public float StrToFloat(String s){
		return StrToFloat(s, 0);
	}
	
	static public float StrToFloat(String s, float defaultValue){
		float result = defaultValue;
		try
		{   
			result = Float.parseFloat(s.trim());
		}
		catch (Exception e){}
		
		return result;
	}
	
	static public double StrToDouble(String s){
		return StrToDouble(s, 0);
	}
	
	static public double StrToDouble(String s, double defaultValue){
		double result = defaultValue;
		try
		{   
			result = Double.parseDouble(s.trim());
		}
		catch (Exception e){}
		
		return result;
	}
	
	static public int BoolToInt(Boolean ok){
		int result = 0;
		if (ok){
			result = 1;
		}else{
			result = 0;
		}
		
		return result;
	}
	
	/**
	 * Gives "1" or "0" as text for building SQL.
	 */
	static public String BoolToSql(Boolean ok){
	
		String result = "0";
		if (ok){
			result = "1";
		}else{
			result = "0";
		}
		
		return result;
	}
}
