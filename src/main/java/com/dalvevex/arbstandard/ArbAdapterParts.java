/*
 * Shows the non-empty lines of a raw text resource, or the rows of the fav table, as ListView
 * rows, each with an optional star that toggles a favourite record. Execute or Old reads the
 * resource through setSearch, which refills Row from index 0 with the lines that match. LoadFav
 * instead fills Row from the fav table through Con and switches setFAV to the keys stored with
 * each row. getView binds Row entries to recycled views and tags each star with its position, so
 * fav_click can call setFAV, which deletes or inserts the record and redraws. Con must be set
 * before LoadFav or any fav lookup.
 */
package com.dalvevex.arbstandard;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ArbAdapterParts extends BaseAdapter {
	
	/**
	 * Num is the line's index among the file's non-empty lines after setSearch, or the stored Pos
	 * after LoadFav.
	 */
	public static class TRow {		
		public int Num = 0;
		public String Name = "";
		public String Url = "";
		public String Guid = "";
		public int ImageID = 0;
		public String Type = "";
		
		public int FileID = 0;
		public int PartID = 0;
		
		public boolean IsPeculiar = false;
		public boolean IsFav = false;
		
		public TRow(Context context, int num, String name){
			Num = num;
			Name = name;
		}
	}	

	public ArbSQLiteDB Con;
	/**
	 * Only indexes below RowCount are shown; slots past it can keep rows from an earlier, longer
	 * load, since no load clears the array.
	 */
	public TRow[] Row = new TRow[1000];	
	public int RowCount = 0;
	
	private Activity activity;
	private int fileID = 0;
	
	/**
	 * When false, getView left-aligns the row text.
	 */
	public boolean IsRight = true;
	public int DefImageID = 0;
	public int DefColorText = 0;
	/**
	 * Text colour of the row at SelectRow, which setPosition sets.
	 */
	public int DefColorSelect = 0xffe00210;
	public ListView list = null;
	public int SelectRow = -1;
	public int DefSizeText = 0;
	public int DefColorPeculiar = 0;
	/**
	 * Row layout resource; 0 means arb_box_parts, and any other layout needs textName and
	 * imageView, plus imageFav when IsFav is set.
	 */
	public int BoxID = 0;
	//view fav
	public int PartID = 0;
	/**
	 * Must be set before the list first draws, because getView looks up the star view only when it
	 * inflates a new row view.
	 */
	public boolean IsFav = false;
	private String ImageName = "";
	/**
	 * When non-empty, setFAV stores the name as "PartFav - Name".
	 */
	public String PartFav = "";
	/**
	 * setSearch copies this into every row's Type, which also picks the row image.
	 */
	public String TypeFav = "";
	/**
	 * Set by LoadFav and never cleared here, so from then on setFAV uses each row's stored GUID,
	 * file and part.
	 */
	private boolean isLoadFav = false;
	
	public ArbAdapterParts(Activity activity, int fileID) {
		this.activity = activity;
		this.fileID = fileID;
	}
	
	public void Old(Activity activity, int fileID, int imageID, int colorText, int colorPeculiar, int sizeText, int idBox, String imageName, boolean isRight){
		IsRight = isRight;
		DefImageID = imageID;
		DefColorText = colorText;
		DefColorPeculiar = colorPeculiar;
		DefSizeText = sizeText;
		BoxID = idBox;
		this.fileID = fileID;
		Execute();
	}
	
	public void Execute(){
		if (ImageName.equals("")) ImageName = "part_";
		
		// The empty search text matches every line, so the whole file is listed.
		setSearch("");	
	}
	
	/**
	 * line counts every non-empty line while position counts only matches, so Num keeps the file
	 * position while the index is the list position; lines "apple", "", "berry", "bean" searched
	 * for "b" give berry as row 0 with Num 1 and bean as row 1 with Num 2.
	 */
	public void setSearch(String wordSearch){
		
		InputStream inputStream;
		BufferedReader buffere;
		String word = "";
		String number = "";
		int position = -1;
		int line = -1;
		
		inputStream = activity.getResources().openRawResource(fileID);
		buffere = new BufferedReader(new InputStreamReader(inputStream));
		
		boolean isStart = true;
		try{
			while ((word = buffere.readLine()) != null){
				word = word.trim();
				if (!word.equals("")){
					line++;
					
					//delete BOM
					if (isStart){
						isStart = false;
						word = word.substring(1, word.length());
					}
										
					// indexOf makes this a case-sensitive substring match.
					if (wordSearch.equals("") || word.indexOf(wordSearch) >= 0) {
						
						position++;
						Row[position] = new TRow(activity, line, word);
						
						// Zero-pads the position to two digits, so 7 becomes "07".
						number = Integer.toString(position);
						if (position <= 9){
							number = "0" + number;
						}	
						Row[position].Type = TypeFav;
						// A result of 0 makes getView fall back to DefImageID.
						Row[position].ImageID = ArbFile.getDrawableID(activity, Row[position].Type);

						
						// The fav key is fileID and the line's number among the file's non-empty
						// lines joined by an underscore, so file 5, line 3 gives "5_3". setFAV builds
						// the same key from Num, so the two must stay in step.
						if (IsFav) Row[position].IsFav = isFAV(Integer.toString(fileID) + "_" + Integer.toString(line));
					}
				}
				
			}
			buffere.close();
			
			// RowCount changes only after the whole file is read, so a read error leaves the old
			// count in place even though some slots may already be overwritten.
			RowCount = position + 1;					
			notifyDataSetChanged();					
		}catch(Exception e){
			e.printStackTrace();			
		}
	}
	
	/**
	 * Highlights and scrolls to the first loaded row whose Name contains the text, or clears the
	 * highlight and shows a toast; does nothing while list is null.
	 */
	public void setPosition(String wordSearch){
		
		if (list != null){
			for (int i=0; i < RowCount; i++){
				if (Row[i] != null){					
					if (Row[i].Name.indexOf(wordSearch) >= 0){
						SelectRow = i;
						notifyDataSetChanged();
						list.setSelection(i);
						return;
					}
				}
			}
			SelectRow = -1;
			notifyDataSetChanged();
			
			Toast.makeText(activity, "Not Found", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Loads every fav record, ordered by Name; a failed query still sets RowCount to the rows read
	 * before the error, unless reporting the error throws, which returns early.
	 */
	public void LoadFav(){
		isLoadFav = true;
		if (ImageName.equals("")) ImageName = "part_";
		
		String word = "";
		int position = -1;		
		String sql = "";
		Cursor c;
		try {			
			sql = "select * from fav order by Name";
			
			c = Con.con.rawQuery(sql, null);
			// On an empty cursor isAfterLast is already true, so the loop is skipped and RowCount
			// becomes 0.
			c.moveToFirst();
			while (!c.isAfterLast()){
				
				word = c.getString(c.getColumnIndex("Name"));
						
				position++;
				Row[position] = new TRow(activity, c.getInt(c.getColumnIndex("Pos")), word);
				Row[position].Guid = c.getString(c.getColumnIndex("GUID"));
				Row[position].FileID = c.getInt(c.getColumnIndex("File"));
				Row[position].PartID = c.getInt(c.getColumnIndex("Part"));
				Row[position].Url = c.getString(c.getColumnIndex("Url"));
				Row[position].Type = c.getString(c.getColumnIndex("Type"));
				Row[position].IsFav = true;
				Row[position].ImageID = ArbFile.getDrawableID(activity, Row[position].Type);	
				
				c.moveToNext();
			}
			c.close();
			
		} catch (Exception e) {
			try {
				Toast.makeText(activity, " Error011: "  + e.getMessage(), Toast.LENGTH_SHORT).show();
				ArbSetting.AddMessage(ArbMessage.Error011 + ": "  + e.getMessage());
			} catch (Exception e2) {
				e2.printStackTrace();
				return;
			}
		}
		
		try {
			RowCount = position + 1;					
			notifyDataSetChanged();	
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getCount() {		
		return RowCount;
	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed position, not the TRow; callers read Row directly.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		LayoutInflater in = activity.getLayoutInflater();
		final WordView v;

		if (convertView == null) {

			v = new WordView();
			if (BoxID == 0)
				convertView = in.inflate(R.layout.arb_box_parts, null);
			else
				convertView = in.inflate(BoxID, null);
			
			v.textName = (TextView) convertView.findViewById(R.id.textName);
			if (IsRight == false) {				
				v.textName.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);				
			}	
			
			v.imageView = (ImageView) convertView.findViewById(R.id.imageView);
			
			if (IsFav) {
				v.imageFav = (ImageView) convertView.findViewById(R.id.imageFav);
				v.imageFav.setVisibility(View.VISIBLE);
			}
			
			convertView.setTag(v);

		} else {
			v = (WordView) convertView.getTag();
		}

		if (Row[position] != null) {
			v.textName.setText(Row[position].Name);
			if (Row[position].ImageID != 0){
				v.imageView.setImageResource(Row[position].ImageID);
			}else{
				v.imageView.setImageResource(DefImageID);
			}
			// The peculiar colour is applied after the selection colour, so it wins for rows that
			// are both.
			if (position == SelectRow)	v.textName.setTextColor(DefColorSelect);
			else v.textName.setTextColor(DefColorText);
			
			if (DefSizeText != 0) v.textName.setTextSize(DefSizeText);			
			if (Row[position].IsPeculiar) v.textName.setTextColor(DefColorPeculiar);
			
			if (IsFav){
				if (Row[position].IsFav)
					v.imageFav.setImageResource(R.drawable.arb_fav_enable);
				else
					v.imageFav.setImageResource(R.drawable.arb_fav_false);
				// The tag is rewritten on every bind, so a recycled star always points at the row
				// it now shows.
				v.imageFav.setTag(position);
				v.imageFav.setOnClickListener(new fav_click());				
			}
		}				
		return convertView;
	}

	private class WordView{
		TextView textName;
		ImageView imageView;
		ImageView imageFav;
	}
	
	private class fav_click implements View.OnClickListener{
		@Override
		public void onClick(View v){
			int pos = (Integer) v.getTag();
			setFAV(pos);
		}
	}
	
	// doubles single quotes so the value can sit inside an SQL string literal
	private static String sqlText(String value){
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * Treats any database error as "not a favourite" after logging it.
	 */
	private boolean isFAV(String guid){
		boolean is_fav = false;
		try {
			String sql = "GUID = '" + sqlText(guid) + "'";
			if (Con.getCount("fav", sql) > 0 )
				is_fav = true;
		} catch (Exception e) {			
			ArbSetting.AddMessage(ArbMessage.Error012 + ": "  + e.getMessage());
		}
		return is_fav;
	}
	
	/**
	 * Builds the key from fileID and Num, the same way setSearch does; in fav mode it overwrites
	 * this adapter's fileID and PartID with the row's, which later setSearch calls then use.
	 */
	private void setFAV(int pos){
		try {
			
			String guid = Integer.toString(fileID) + "_" + Integer.toString(Row[pos].Num);
			String url = Row[pos].Url;
			String name = Row[pos].Name;
			String type = Row[pos].Type;
			
			if (isLoadFav){
				guid = Row[pos].Guid;
				type = Row[pos].Type;
				fileID = Row[pos].FileID;
				PartID = Row[pos].PartID;
			}else if (PartFav.equals("")){}
			else{
				name = PartFav + " - " + name;
			}
			
			// The record is removed when present, otherwise inserted with Pos set to Num so
			// LoadFav can restore the same Num.
			if (isFAV(guid)){
				String sql =  " delete from fav where GUID = '" + sqlText(guid) + "'";
				Con.execute(sql);	
				Row[pos].IsFav = false;
			}else{
				
				String sql =  " insert into fav (GUID, Name, File, Type, Part, Pos, Url) values ("
					+ "'" + sqlText(guid) + "', '" + sqlText(name) + "', " + Integer.toString(fileID)
					+ ", '" + sqlText(type) + "', " + Integer.toString(PartID) + ", " + Integer.toString(Row[pos].Num) 
					+ ", '" + sqlText(url) + "')" ;
				Con.execute(sql);
				Row[pos].IsFav = true;
			}
			// Redraws so the star shows the new state.
			notifyDataSetChanged();	
		} catch (Exception e) {
			Toast.makeText(activity, " Error013: "  + e.getMessage(), Toast.LENGTH_SHORT).show();
			ArbSetting.AddMessage(ArbMessage.Error013 + ": "  + e.getMessage());
		}
	}
	
}
