package com.dalvevex.arbstandard;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * One database file, opened or made in the application's database folder.
 */
public class ArbSQLiteDB {

	public SQLiteDatabase con;

	public ArbSQLiteDB(Context context, String fileName) {
		con = context.openOrCreateDatabase(fileName, Context.MODE_PRIVATE, null);
	}

	/**
	 * Counts the rows of the table that match where, or all of them when where is "".
	 */
	public int getCount(String table, String where) {
		String sql = "select count(*) from " + table;
		if (!where.equals("")) sql = sql + " where " + where;
		Cursor c = con.rawQuery(sql, null);
		try {
			c.moveToFirst();
			return c.getInt(0);
		} finally {
			c.close();
		}
	}

	public void execute(String sql) {
		con.execSQL(sql);
	}
}
