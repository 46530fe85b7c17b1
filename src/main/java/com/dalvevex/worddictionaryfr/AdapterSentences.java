/*
 * List adapter that shows pairs of Latin and Arabic sentences, each with a speak button. Rows
 * reuse inflated views through a WordView holder kept in the view tag. The button tag carries the
 * row position, and a click sends that row's Latin text to Global.act.speakOutMain.
 */
package com.dalvevex.worddictionaryfr;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

public class AdapterSentences extends BaseAdapter 
{
	private String[] wordLatin = new String[100];
	private String[] wordArabic = new String[100];
	private int rowCount = 0;

	/**
	 * The copy loop always runs 100 times, so both input arrays need at least 100 elements.
	 * rowCount is taken as given and must not exceed 100, or getView indexes past the arrays.
	 */
	public AdapterSentences(String[] wordLatin, String[] wordArabic,int rowCount) 
	{
		for (int i = 0; i < this.wordLatin.length; i++) {
			this.wordLatin[i] = wordLatin[i];
			this.wordArabic[i] = wordArabic[i];
		}
		this.rowCount=rowCount;
	}

	public int getCount() 
	{
		return rowCount;
	}

	public Object getItem(int position) 
	{
		return position;
	}

	public long getItemId(int position) 
	{
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) 
	{
		LayoutInflater in = Global.act.getLayoutInflater();
		WordView v;

		if (convertView == null)
		{
			v = new WordView();
			convertView = in.inflate(R.layout.list_sentences, null);
			
			v.textLatin = (TextView) convertView.findViewById(R.id.textLatin);
			v.textLatin.setTextAppearance(Global.act, Setting.getSizeText());
			v.textLatin.setTextColor(Color.WHITE);
			v.textArabic = (TextView) convertView.findViewById(R.id.textArabic);
			v.textArabic.setTextAppearance(Global.act, Setting.getSizeText());
			v.textArabic.setTextColor(Color.rgb(192, 235, 255));
			v.buttonSpeak = (ImageButton) convertView.findViewById(R.id.buttonSpeak);
			v.buttonSpeak.setOnClickListener(new speak_click());
			convertView.setTag(v);
		}
		else
		{
			v = (WordView) convertView.getTag();
		}

		// A null Latin entry leaves a recycled row's old text and tag in place.
		if (wordLatin[position] != null)
		{
			v.textLatin.setText(wordLatin[position]);
			v.textArabic.setText(wordArabic[position]);
			v.buttonSpeak.setTag(position);
		}
		return convertView;
	}

	private class WordView {
		TextView textLatin;
		TextView textArabic;
		ImageButton buttonSpeak;
	}

	private class speak_click implements View.OnClickListener
	{
		public void onClick(View v)
		{
			int position = (Integer) v.getTag();
			Global.act.speakOutMain(wordLatin[position], false);
		}
	}
}
