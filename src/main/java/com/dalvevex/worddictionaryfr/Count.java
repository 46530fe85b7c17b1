/*
 * Holds one size constant: the maximum list count, 15.
 */
package com.dalvevex.worddictionaryfr;

public class Count {

	
	//Size
	public static final int countListMax = 15;
}
