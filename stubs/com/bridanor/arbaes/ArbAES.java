package com.bridanor.arbaes;

import android.content.Context;

/**
 * Stand-in for the decoder of the encrypted sentence files, which this code does not ship: it
 * decodes nothing and answers "". Example and conversation sentences stay off (TypeApp).
 */
public class ArbAES {

	public String decryptFile(Context context, int resID, String key) {
		return "";
	}
}
