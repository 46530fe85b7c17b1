/*
 * Error codes that the catch blocks pass to Global.Error, so each failure site is reported under
 * its own three-digit code.
 */
package com.dalvevex.worddictionaryfr;

public class Meg 
{
	public final static String 
		Error001 = "001",Error002 = "002",Error003 = "003",Error004 = "004",Error005 = "005",
		Error006 = "006",Error007 = "007",Error008 = "008",Error009 = "009",Error010 = "010",
		Error011 = "011",Error012 = "012",Error013 = "013",Error014 = "014",Error015 = "015",
		Error016 = "016",Error017 = "017",Error018 = "018",Error019 = "019",Error020 = "020",
		Error021 = "021",Error022 = "022",Error023 = "023",Error024 = "024",Error025 = "025",
		Error026 = "026",Error027 = "027",Error028 = "028",Error029 = "029",Error030 = "030",
		Error031 = "031",Error032 = "032";
}
