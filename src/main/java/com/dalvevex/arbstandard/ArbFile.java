/*
 * Copies streams, files and raw resources to files, and reads raw text resources. The copy paths
 * move bytes through a 4096-byte buffer loop, either copyToFile or the matching inline loop in
 * copyFileRaw. They close the streams they open in finally blocks, log errors through
 * ArbSetting.AddMessage, and return false instead of throwing. The readers open a raw resource by
 * id and read it line by line, returning the whole text, the n-th non-blank line, or the count of
 * non-blank lines.
 */
package com.dalvevex.arbstandard;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

public class ArbFile {
	
	// Arbic Methods -------------------------------------------------------------------------------------------------------- 
	
	public static boolean copyFileStream(InputStream in, File dst)
	{
		// The input is closed here because copyToFile closes only its output. If close throws
		// after a successful copy, the catch logs it and the method returns false.
		try {
			try {
				return copyToFile(in, dst);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			ArbSetting.AddMessage("Error Copy File " + e.getMessage());
		}
		return false;
	}
	
	public static boolean copyToFile(InputStream inputStream, File destFile)	{
		// FileOutputStream replaces any existing content of destFile. The result is true only if
		// every write and the close finished without an IOException.
		boolean ret = false;
		try {
			OutputStream out = new FileOutputStream(destFile);
			try {
				// Transfer bytes from in to out
				byte[] buf = new byte[4096];
				int len;
				// read returns -1 at end of stream; a zero-length read passes the test but writes
				// nothing.
				while ((len = inputStream.read(buf)) >= 0) {
					out.write(buf, 0, len);
				}
			} finally {
				out.close();
			}
			ret = true;
		} catch (IOException e) {
			ArbSetting.AddMessage("Error To Copy File " + e.getMessage());
		}
		return ret;
	}	
	
	public static boolean copyFileStream2(InputStream in, File dst)
	{
		// Same steps as copyFileStream: copy, close the input, and log and return false on
		// IOException.
		try {
			try {
				return copyToFile(in, dst);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			ArbSetting.AddMessage("Error Copy File " + e.getMessage());
		}
		return false;
	}
	
	public static boolean copyFile(File src, File dst, Context context) {
		try {
			// A missing or unreadable source raises FileNotFoundException here, so the toast also
			// shows for read failures. Write errors inside copyToFile are caught there and do not
			// reach this toast.
			InputStream in = new FileInputStream(src);
			try {
				return copyToFile(in, dst);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			Toast.makeText(context, "لا تملك الصلاحية الكتابة", Toast.LENGTH_SHORT).show();
			ArbSetting.AddMessage("Error Copy File " + e.getMessage());
		}
		return false;
	}
	
	public static String getFileText(Context context, int id_text_file) {
		return getFileText(context, id_text_file, false);
	}
	
	public static String getFileText(Context context, int id_text_file, boolean enable_enter){
		String ret = "";
		InputStream is = context.getResources().openRawResource(id_text_file);
		BufferedReader br = new BufferedReader(new InputStreamReader(is));
		String readLine = null;
		try {
			// A newline is appended after every line, including the last, so a resource with lines
			// "a" and "b" yields "a\nb\n".
			while ((readLine = br.readLine()) != null) {
				ret = ret  + readLine ;
				ret = ret + "\n";
			}			
			is.close(); br.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return ret;
	}

	public static int getFileNum(Context context, int id_text_file) {
		String ret = getFileText(context, id_text_file);
		// The first character is skipped, so text "#12" passes "12\n" to StrToInt. Empty text
		// makes substring(1, 0) throw StringIndexOutOfBoundsException.
		return ArbConvert.StrToInt(ret.substring(1, ret.length()));
	}
	
	public static String getFileIndex(Activity mainActivity, int file_id, int int_index) {
		String word = "";
		InputStream inputStream = mainActivity.getResources().openRawResource(
				file_id);
		BufferedReader buffere = new BufferedReader(
				new InputStreamReader(inputStream));
		// Only non-blank lines are counted, starting from -1 so the first such line is index 0:
		// for lines "a", "", "b", index 1 returns "b". Past the end, or on error, the result is
		// "".
		int i = -1;
		try {
			while ((word = buffere.readLine()) != null) {
				word = word.trim();
				if (!word.equals("")) {
					i++;
					if (i == int_index) {
						return word.trim();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				buffere.close();
			} catch (IOException e) {
			}
		}
		return "";
	}

	public static int getRawID(Context contex, String fileName) {
		return ArbConvert.TextToID(contex, "", fileName, "raw");
	}
	
	public static int getDrawableID(Context contex, String fileName) {
		return ArbConvert.TextToID(contex, "", fileName, "drawable");
	}
	
	public static int getLayoutID(Context contex, String fileName) {
		// Looks up a layout resource by name in the application package. getIdentifier returns
		// 0 when the name is not found.
		return contex.getResources().getIdentifier(fileName, "layout", contex.getApplicationInfo().packageName);
	}
	
	public static boolean copyFileRaw(Context context, int fileToCopy,
			File ToCopyFile) {
		try {
			// The target file is deleted first. Nothing is written when external storage is not
			// writable, and then the method returns false.
			ToCopyFile.delete();
			// Writability is checked on the external storage root, whatever directory ToCopyFile
			// is in.
			File sd = Environment.getExternalStorageDirectory();

			if (sd.canWrite()) {
				InputStream restoreDB = context.getResources()
						.openRawResource(fileToCopy);
				OutputStream out = new FileOutputStream(ToCopyFile);
				// Transfer bytes from in to out
				try {
					byte[] buf = new byte[4096];
					int len;
					while ((len = restoreDB.read(buf)) >= 0) {
						out.write(buf, 0, len);
					}
				} finally {
					out.close();
					restoreDB.close();
				}
				return true;
			}
		} catch (Exception e) {
			ArbSetting.AddMessage("Error Copy File Raw " + e.getMessage());
		}
		return false;
	}

	public static int countFile(Context context, int fileID) {
		String word = "";
		try {

			InputStream inputStream = context.getResources().openRawResource(
					fileID);
			BufferedReader buffere = new BufferedReader(
					new InputStreamReader(inputStream));
			// Counts lines that are non-blank after trimming. Any exception yields 0, the same
			// result as an empty resource.
			int i = 0;
			while ((word = buffere.readLine()) != null) {
				if (!word.trim().equals("")) {
					i++;
				}
			}
			buffere.close();
			return i;
		} catch (Exception e) {
		}
		return 0;
	}
	
}
