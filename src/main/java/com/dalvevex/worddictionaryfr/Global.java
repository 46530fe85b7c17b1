package com.dalvevex.worddictionaryfr;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvevex.arblanguage.ArbLangActivity;
import com.dalvevex.arblanguage.ArbLanguage;
import com.dalvevex.arbstandard.ArbFile;
import com.dalvevex.arbstandard.ArbGlobal;
import com.dalvevex.arbstandard.ArbSQLiteDB;

import java.util.HashMap;

/**
 * State shared by the screens, and the dictionary: the tables Latin and Arabic hold the words,
 * Relation joins each French word to its Arabic translations.
 */
public class Global 
{
	public static Main act;
	public static ArbSQLiteDB con;
	public static ArbLanguage lang = ArbLangActivity.lang;
	public static Dialog dialogList;
	public static String message = "";
	public static String currentWord = "";
	public static int currentID = 0;
	public static boolean isRightWord = false;
	/**
	 * Indexed by the favorite type: 0 is Latin, 1 is Arabic.
	 */
	private static final String[] table = {"Latin", "Arabic"};

	public static class TWord 
	{
		public String word = "";
		public int id = 0;
		public boolean isFav = false;
		public boolean isRight = false;
	}

	// **********************************************************
	// OpenConnection
	// **********************************************************
	public static boolean OpenConnection()
	{
		try 
		{
			// A new Main opens the dictionary again: the connection of the one before is closed.
			if (con != null)
				con.con.close();
			con = new ArbSQLiteDB(act, "dictionary.db");
			// Version 0 is a new file: the tables are made and filled from res/raw/dictionary.
			if (con.con.getVersion() == 0)
				createDictionary();
			return true;
		} 
		catch (Exception e) {Error(Meg.Error001, e);}
		return false;
	}

	private static void createDictionary()
	{
		SQLiteDatabase db = con.con;
		db.beginTransaction();
		try 
		{
			db.execSQL("create table Latin (ID integer primary key, Word text, IsFav integer default 0)");
			db.execSQL("create table Arabic (ID integer primary key, Word text, IsFav integer default 0)");
			db.execSQL("create table Relation (LatinID integer, ArabicID integer)");
			// Each line is a French word followed by its Arabic translations: Maison;بيت;منزل
			HashMap<String, Integer> arabicID = new HashMap<String, Integer>();
			int latinID = 0;
			for (String line : ArbFile.getFileText(act, R.raw.dictionary).split("\n"))
			{
				String[] words = line.trim().split(";");
				if (words.length < 2)
					continue;
				latinID++;
				db.execSQL("insert into Latin (ID, Word) values (?, ?)", new Object[] {latinID, words[0]});
				for (int i = 1; i < words.length; i++)
				{
					// An Arabic word shared by several French words is stored once.
					Integer id = arabicID.get(words[i]);
					if (id == null)
					{
						id = arabicID.size() + 1;
						arabicID.put(words[i], id);
						db.execSQL("insert into Arabic (ID, Word) values (?, ?)", new Object[] {id, words[i]});
					}
					db.execSQL("insert into Relation (LatinID, ArabicID) values (?, ?)", new Object[] {latinID, id});
				}
			}
			db.setVersion(1);
			db.setTransactionSuccessful();
		} 
		finally {db.endTransaction();}
	}

	/**
	 * Adds the rows of a query on ID, Word, IsFav to list from slot count on, until max. With
	 * near set, only words one or two letters away from it are kept. Returns the new count.
	 */
	private static int query(TWord[] list, int count, int max, boolean isRight, String near, String sql, String... args)
	{
		Cursor c = con.con.rawQuery(sql, args);
		try 
		{
			while (count < max && c.moveToNext())
			{
				if (near != null && distance(near, c.getString(1)) > 2)
					continue;
				list[count] = new TWord();
				list[count].id = c.getInt(0);
				list[count].word = c.getString(1);
				list[count].isFav = c.getInt(2) != 0;
				list[count].isRight = isRight;
				count++;
			}
		} 
		finally {c.close();}
		return count;
	}

	/**
	 * Letters changed, missing or extra between two words (Levenshtein distance).
	 */
	private static int distance(String a, String b)
	{
		int[] prev = new int[b.length() + 1];
		int[] cur = new int[b.length() + 1];
		for (int j = 0; j <= b.length(); j++)
			prev[j] = j;
		for (int i = 1; i <= a.length(); i++)
		{
			cur[0] = i;
			for (int j = 1; j <= b.length(); j++)
				cur[j] = Math.min(Math.min(cur[j - 1], prev[j]) + 1, prev[j - 1] + (a.charAt(i - 1) == b.charAt(j - 1) ? 0 : 1));
			int[] hold = prev;
			prev = cur;
			cur = hold;
		}
		return prev[b.length()];
	}

	// **********************************************************
	// excuteDictioary
	// **********************************************************
	public static TWord[] excuteDictioary(String word)
	{
		TWord[] list = new TWord[100];
		try 
		{
			TWord[] found = new TWord[1];
			for (int type = 0; type < 2; type++)
			{
				query(found, 0, 1, false, null, "select ID, Word, IsFav from " + table[type] + " where Word = ?", word);
				if (found[0] != null)
				{
					// A French word gives its Arabic words, an Arabic word its French words.
					currentID = found[0].id;
					isRightWord = type == 0;
					String other = table[1 - type];
					query(list, 0, list.length, type == 0, null, "select w.ID, w.Word, w.IsFav from Relation r, " + other 
						+ " w where w.ID = r." + other + "ID and r." + table[type] + "ID = ? order by w.ID", Integer.toString(currentID));
					break;
				}
			}
		} 
		catch (Exception e) {Error(Meg.Error002, e);}
		return list;
	}

	// **********************************************************
	// listDictioary
	// **********************************************************
	public static TWord[] listDictioary(String prefix)
	{
		try {return listWords(Count.countListMax, null, " where substr(Word, 1, length(?1)) = ?1", prefix);}
		catch (Exception e) {Error(Meg.Error003, e);}
		return new TWord[100];
	}

	// **********************************************************
	// CorrectDictioary
	// **********************************************************
	public static TWord[] CorrectDictioary(String word)
	{
		try {return listWords(Count.countListMax, word, "");}
		catch (Exception e) {Error(Meg.Error004, e);}
		return new TWord[100];
	}

	/**
	 * French, then Arabic words that match where (and are near, when near is set), at most max.
	 */
	private static TWord[] listWords(int max, String near, String where, String... args)
	{
		TWord[] list = new TWord[100];
		int count = 0;
		for (int type = 0; type < 2; type++)
			count = query(list, count, max, type == 1, near, "select ID, Word, IsFav from " + table[type] + where + " order by Word", args);
		return list;
	}

	// **********************************************************
	// Favorite
	// **********************************************************
	public static boolean isFAV(int id, int type)
	{
		TWord[] found = new TWord[1];
		try 
		{
			query(found, 0, 1, false, null, "select ID, Word, IsFav from " + table[type] + " where ID = ?", Integer.toString(id));
		} 
		catch (Exception e) {Error(Meg.Error005, e);}
		return found[0] != null && found[0].isFav;
	}

	public static void setFAV(int id, int type)
	{
		try 
		{
			con.con.execSQL("update " + table[type] + " set IsFav = 1 - IsFav where ID = ?", new Object[] {id});
		} 
		catch (Exception e) {Error(Meg.Error007, e);}
	}

	public static boolean searchFav()
	{
		TWord[] list = new TWord[100];
		try {list = listWords(list.length, null, " where IsFav = 1");}
		catch (Exception e) {Error(Meg.Error008, e);}
		if (list[0] == null)
			return false;
		showList(new AdapterWord(list), lang.getLang("Fav"));
		return true;
	}

	// **********************************************************
	// showList
	// **********************************************************
	public static void showList(AdapterWord adapter, String title)
	{
		showList(adapter, null, title);
	}

	/**
	 * A dialog, kept in dialogList, listing whichever adapter is not null.
	 */
	public static void showList(AdapterWord adapter, AdapterSentences adapterSentences, String title)
	{
		ListView list = new ListView(act);
		if (adapter != null)
			list.setAdapter(adapter);
		else
			list.setAdapter(adapterSentences);
		dialogList = new AlertDialog.Builder(act).setTitle(title).setView(list).show();
	}

	// **********************************************************
	// Language
	// **********************************************************
	public static void LoadFileLang(Activity activity)
	{
		lang.load(activity, R.raw.language, Setting.IndexLang);
	}

	/**
	 * Sets the fixed labels under the view to the language in force; typed text and list rows
	 * are left as they are.
	 */
	public static void SetLayoutLang(Activity activity, int layoutId)
	{
		setViewLang(activity.findViewById(layoutId));
	}

	private static void setViewLang(View view)
	{
		if (view instanceof ViewGroup && !(view instanceof AdapterView))
		{
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++)
				setViewLang(group.getChildAt(i));
		}
		else if (view instanceof TextView && !(view instanceof EditText))
		{
			TextView text = (TextView) view;
			text.setText(lang.getLang(text.getText().toString()));
		}
	}

	// **********************************************************
	// Message
	// **********************************************************
	public static void showMessage(String text)
	{
		ArbGlobal.showMessage(act, text);
	}

	public static void AddMes(String text)
	{
		message = message + text + "\n";
	}

	public static void Error(String code, Exception e)
	{
		AddMes("Error " + code + ": " + e.getMessage());
		Log.e("Global", "Error " + code, e);
	}
}
