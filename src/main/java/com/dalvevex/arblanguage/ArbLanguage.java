package com.dalvevex.arblanguage;

import android.content.Context;

import com.dalvevex.arbstandard.ArbFile;

import java.util.HashMap;

/**
 * The interface language table, read from a raw file with one English;Arabic line a text.
 */
public class ArbLanguage {

	/**
	 * Each row is found under every one of its texts, so a label shown in one language finds its
	 * text in the other.
	 */
	private HashMap<String, String[]> rows = new HashMap<String, String[]>();
	private int index = 0;

	/**
	 * index is the column in force: 0 English, 1 Arabic. The file is read once; a later load only
	 * changes the column.
	 */
	public void load(Context context, int fileID, int index) {
		this.index = index;
		if (!rows.isEmpty()) return;
		for (String line : ArbFile.getFileText(context, fileID).split("\n")) {
			String[] row = line.trim().split(";");
			if (row.length == 2) {
				rows.put(row[0], row);
				rows.put(row[1], row);
			}
		}
	}

	/**
	 * The text in the language in force, or the text itself where the table has none.
	 */
	public String getLang(String text) {
		String[] row = rows.get(text);
		return row == null ? text : row[index];
	}
}
