/*
 * Counts newline characters by cutting the string after each one, so "a\nb" gives 1 and "" gives
 * 0.
 */
package com.dalvevex.arbstandard;

public class ArbText
{
	//Example 2  lines :GetNumberLine(str);
	public static int GetNumberLine(String str)
	{
		int point = str.indexOf("\n");
		int row = 0;
		while (point >= 0)
		{
			row++;
			str = str.substring(point + 1, str.length());
			point = str.indexOf("\n");
		}
		return row;
	}
}
