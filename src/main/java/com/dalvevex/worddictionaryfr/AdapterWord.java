package com.dalvevex.worddictionaryfr;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * List adapter over up to 100 copied Global.TWord entries; each row shows the word and a speak
 * icon. A click on the text puts the word into Global.act.editInput, runs executeSearch and
 * dismisses Global.dialogList when it is open. A click on the icon speaks the word, passing its
 * isRight flag. Views are reused through a WordView holder kept in the view tag.
 */
public class AdapterWord extends BaseAdapter 
{
	private Global.TWord[] word = new Global.TWord[100];
	private int rowCount = 0;

	/**
	 * Copies field values, so later edits to tWord do not show. Input longer than 100 throws; it
	 * is logged as Meg.Error029 and the entries copied so far are kept.
	 */
	public AdapterWord(Global.TWord[] tWord) 
	{
		try
		{
			for (int i = 0; i < tWord.length; i++)
			{
				if (tWord[i] != null)
				{
					word[i] = new Global.TWord();
					word[i].word = tWord[i].word;
					word[i].id = tWord[i].id;
					word[i].isFav = tWord[i].isFav;
					word[i].isRight = tWord[i].isRight;
					// rowCount tracks the last non-null index plus one, so null gaps before it
					// still count as rows and are drawn blank. With input {a, null, b} the count
					// is 3.
					rowCount = i + 1;
				}
			}
			// An input with no entries still reports one row, which getView draws as a blank line
			// without the speak icon.
			if (rowCount < 1)
			{
				rowCount = 1;
			}
		}
		catch (Exception ex)
		{
			Global.Error(Meg.Error029,ex);			
		}
	}

	public int getCount() 
	{
		return this.rowCount;
	}

	public Object getItem(int position)
	{
		return position;
	}

	public long getItemId(int position)
	{
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		LayoutInflater in = Global.act.getLayoutInflater();
		WordView v;

		if (convertView == null)
		{
			v = new WordView();
			convertView = in.inflate(R.layout.list_word, null);

			v.textWord = (TextView) convertView.findViewById(R.id.textWord);
			v.textWord.setOnClickListener(new word_click());
			v.textWord.setTextAppearance(Global.act, Setting.getSizeText());
			v.textWord.setTextColor(0xFFFFFDFC);
			v.imageSpeak = (ImageView) convertView.findViewById(R.id.buttonSpeak);
			v.imageSpeak.setOnClickListener(new speak_click());
			convertView.setTag(v);
		}
		else
		{
			v = (WordView) convertView.getTag();
		}

		if (word[position] != null)
		{
			v.textWord.setText(word[position].word);

			v.textWord.setTag(position);
			v.imageSpeak.setTag(position);

			// A word is right-aligned with its speak icon hidden only when both the word and the
			// app language are right-to-left. The text colour below depends on isRight alone.
			if (word[position].isRight && TypeApp.isLanguageRight)
			{
				v.textWord.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
				v.imageSpeak.setVisibility(View.GONE);
			}
			else
			{
				v.textWord.setGravity(Gravity.CENTER_VERTICAL);
				v.imageSpeak.setVisibility(View.VISIBLE);
			}

			if (word[position].isRight)
			{
				v.textWord.setTextColor(0xFFDBF7FF);
			}
			else
			{
				v.textWord.setTextColor(0xFFFFFDFC);
			}
		}
		else
		{
			v.textWord.setText("");
			v.imageSpeak.setVisibility(View.GONE);
		}
		return convertView;
	}

	private class WordView
	{
		TextView textWord ;
		ImageView imageSpeak ;
	}
	
	class speak_click implements View.OnClickListener 
	{
		public void onClick(View v) 
		{
			int position = (Integer) v.getTag();
			Global.act.speakOutMain(word[position].word, word[position].isRight);
		}
	}

	class word_click implements View.OnClickListener 
	{
		public void onClick(View v) 
		{
			try 
			{
				// Only rows that getView has filled get a position tag, so an untagged view is
				// ignored.
				if (v.getTag() != null)
				{
					int position = (Integer) v.getTag();
					if (word[position] != null) 
					{
						Global.act.editInput.setText(word[position].word);
						Global.act.executeSearch();
						if (Global.dialogList != null) 
						{
							Global.dialogList.dismiss();
						}
					}
				}
			}
			catch (Exception e) {Global.Error(Meg.Error006, e);}
		}
	}
}
