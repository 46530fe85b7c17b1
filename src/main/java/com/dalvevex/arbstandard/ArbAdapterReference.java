/*
 * Lists name and URL pairs read once from a raw text resource and opens a row's URL in a viewer
 * when the row is tapped. Blank lines and any line containing this app's package name are left
 * out. The constructor parses the file into Row, sets RowCount and installs the click listener on
 * the given ListView. getView then binds Name and Url into arb_box_reference rows.
 */
package com.dalvevex.arbstandard;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ArbAdapterReference extends BaseAdapter {

	private class WordView {
		TextView textName;
		TextView textUrl;
	}
	
	private class TRow {
		public String Url = "";
		public String Name = "";
	}

	/**
	 * Each adapter has its own 100 slots.
	 */
	public TRow[] Row = new TRow[100];
	public int RowCount = 0;
	
	private Activity activity;
	
	/**
	 * Each kept line reads name;url; where the separator after the URL may be left out. A line
	 * with no separator at all throws and reading stops.
	 */
	public ArbAdapterReference(Activity activity, ListView listView, int fileID) {
		
		String word = "";
		int position = -1;
		String separator = ";";
		int pos = 0;	
		
		InputStream inputStream;
		BufferedReader buffere;
		inputStream = activity.getResources().openRawResource(fileID);
		buffere = new BufferedReader(new InputStreamReader(inputStream));
		
		try{	
			
			String myPackage = activity.getPackageName();
							
			while ((word = buffere.readLine()) != null){
				
				word = word.trim();
				
				// skip blank lines and the entry of this application
				if ((!word.equals("")) && (word.indexOf(myPackage) < 0) ){
					
					position++;
					
					Row[position] = new TRow();
					
					// For "A;b/c;", Name becomes "A" and the rest "b/c;" gives Url "b/c".
					pos = word.indexOf(separator);
					Row[position].Name = word.substring(0, pos);
					word = word.substring(pos + 1, word.length());
					
					pos = word.indexOf(separator);
					Row[position].Url = pos < 0 ? word : word.substring(0, pos);
					
				}
			}
			buffere.close();
			
			// If reading throws, neither activity nor the click listener gets set.
			this.activity = activity;
			RowCount = position + 1;
			
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
				@Override
				public void onItemClick(AdapterView<?> parent,	View view, int position, long id) {
					try{
						
						String myUrl = "http://" + Row[position].Url;
						Intent marketIntent = new Intent(
							      Intent.ACTION_VIEW,
							      Uri.parse(myUrl));
						// Any failure to start a viewer, such as no app handling the intent, is
						// swallowed.
						ArbAdapterReference.this.activity.startActivity(marketIntent);          
					}catch(Exception e){}
				}});
			
		}catch(Exception e){
			e.printStackTrace();
		}
				
	}
	
	@Override
	public int getCount() {
		return RowCount;
	}

	@Override
	public Object getItem(int position) {		
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater in = activity.getLayoutInflater();		
		WordView v;
		
		if (convertView == null) {

			v = new WordView();

			convertView = in.inflate(R.layout.arb_box_reference, null);
			v.textName = (TextView)convertView.findViewById(R.id.textName);
			v.textUrl = (TextView)convertView.findViewById(R.id.textUrl);
			convertView.setTag(v);

		}else{
			v = (WordView) convertView.getTag();
		}
		
		// Guards the slot before binding its name and URL.
		if (Row[position] != null){
			v.textName.setText(Row[position].Name);
			v.textUrl.setText(Row[position].Url);
		}
		
		return convertView;
	}
	
}
