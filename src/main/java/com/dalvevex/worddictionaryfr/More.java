/*
 * Keeps example and conversation sentence pairs in a static table and searches them. loadAllFile
 * runs once, decrypting two raw resources per kind: Latin lines fill new rows in column indexID,
 * then Arabic lines are matched to those rows by position. searchWord scans the Latin text first
 * and the Arabic only if nothing matched, then shows the pairs in a list. Global.act must be set
 * before either is called.
 */
package com.dalvevex.worddictionaryfr;

import com.bridanor.arbaes.ArbAES;
import com.dalvevex.arbstandard.ArbConvert;
import com.dalvevex.arbstandard.ArbGlobal;

public class More 
{
	/**
	 * Column indexes into row and count. loadAllFile fills only the example and conversation
	 * columns.
	 */
	public final static int exampleID=0;
	public final static int conversationID=1;
	public final static int vocabularyID=2;
	public final static int synonymsID=3;
	/**
	 * searchWord stops collecting once resCount reaches maxRes-2 (98), so at most 99 matches, at
	 * indexes 0 through 98, are shown.
	 */
	private static final int maxRes=100;
	/**
	 * Index of the last filled row in each column, or -1 when that column has nothing loaded.
	 */
	private static int[] count=new int[10];
	private static TRow[][] row;
	private static int[] res=new int[maxRes];
	private static int resCount=0;
	/**
	 * Cleared after the first loadAllFile, so later language reloads do not read the files again.
	 */
	private static boolean isStart=true;
	private static class TRow 
	{
		public String Arabic;
		public String Latin;
		public TRow()
		{
			Arabic="";
			Latin="";
		}
	}		

	static
	{
		// 10000 rows by 10 columns. Entries stay null until loadFile creates a TRow for that row
		// and column.
		row=new TRow[10000][10];
	}
	
	// **********************************************************
	// loadAllFile
	// **********************************************************
	public static void loadAllFile()
	{
		if (isStart)
		{
			if (TypeApp.isExample)
				loadFile("example", exampleID);
			if (TypeApp.isConversation)
				loadFile("conversation", conversationID);
			isStart=false;
		}
	}
	// **********************************************************
	// loadFile
	// **********************************************************
	private static void loadFile(String filename,int indexID)
	{
		try 
		{
			ArbAES aes = new ArbAES();
			int resID=0;
			String file="";
			// Starting at -1 means a missing resource leaves the column empty, and searchWord's
			// loops then run zero times.
			count[indexID]=-1;
			
			// English
			resID=ArbConvert.TextToID(Global.act, "", filename+"_en", "raw");
			int resID2=ArbConvert.TextToID(Global.act, "", filename+"_ar", "raw");
			// Both the _en and _ar resources must be found, or the column stays empty.
			if (resID>0 && resID2>0)
			{
				file = aes.decryptFile(Global.act,resID,"<resource-key>");
				String word="";
				// Only text ending in a newline is read; whatever follows the last newline is
				// skipped. Empty lines are passed over.
				while(file.indexOf("\n")>=0)
				{
					int i=file.indexOf("\n");
					word=file.substring(0,i).trim();
					file=file.substring(i+1,file.length());
					if (!word.equals(""))
					{
						count[indexID]++;
						row[count[indexID]][indexID]=new TRow();
						// Stored lower-cased so that searchWord, which lower-cases the query,
						// matches regardless of case.
						row[count[indexID]][indexID].Latin=word.toLowerCase();
					}
				}

				// Arabic lines are paired by order: the n-th non-empty Arabic line is written into
				// the row made for the n-th non-empty Latin line.
				int arCount=-1;
				// Arabic
				file = aes.decryptFile(Global.act,resID2,"<resource-key>");
				while(file.indexOf("\n")>=0)
				{
					int i=file.indexOf("\n");
					word=file.substring(0,i).trim();
					file=file.substring(i+1,file.length());
					if (!word.equals(""))
					{
						arCount++;
						// The first character of the first non-empty Arabic line is dropped before
						// it is stored.
						if (arCount==0)
							word = word.substring(1, word.length());
						row[arCount][indexID].Arabic=word;
					}
				}			
			}
		} 
		catch (Exception e) {Global.Error(Meg.Error018, e);}
	}
	// **********************************************************
	// searchWord
	// **********************************************************
	public static boolean searchWord(String current,int indexID,String header)
	{
		try 
		{
			int i;
			String currentLow=current.toLowerCase();
			// -1 marks no matches. The Latin column is searched as a substring match on the
			// lower-cased query.
			resCount=-1;
			for(i=0;i<=count[indexID];i++)
			{
				if (resCount<(maxRes-2) && row[i][indexID].Latin.indexOf(currentLow)>=0)
				{
					resCount++;
					res[resCount]=i;
				}
			}
			// The Arabic text is searched only when no Latin row matched.
			if (resCount==-1)
			{
				for(i=0;i<=count[indexID];i++)
				{
					if (resCount<(maxRes-2) && row[i][indexID].Arabic.indexOf(currentLow)>=0)
					{
						resCount++;
						res[resCount]=i;
					}
				}
			}
			
			// Show Result
			if (resCount!=-1)
			{
				String[] textLeft=new String[maxRes];
				String[] textRight=new String[maxRes];
				int index=0;
				for(i=0;i<=resCount;i++)
				{
					index=res[i];
					textLeft[i] = ArbGlobal.correctWordEnglish(row[index][indexID].Latin);
					textRight[i]=row[index][indexID].Arabic;
				}
				// resCount+1 is the number of filled entries in the two arrays.
				AdapterSentences adapter=new AdapterSentences(textLeft,textRight,resCount+1);
				
				Global.showList(null,adapter,header);
				return true;
			}
		} catch (Exception e) {Global.Error(Meg.Error009, e);}
		return false;
	}
}
