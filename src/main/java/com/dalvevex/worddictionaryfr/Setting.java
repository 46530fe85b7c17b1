/*
 * Settings screen plus the app-wide preferences, held in static fields that the rest of the app
 * reads directly. reloadRegister reads them from a private SharedPreferences file named after the
 * app, and saveRegistry writes them back. Both also copy Rate into the main activity's speech
 * rate. Opening the screen copies the fields into its controls through load, and finish copies the
 * controls back through save before writing them. For developer installs the screen also lists row
 * counts for three tables and whether each speech engine was found.
 */
package com.dalvevex.worddictionaryfr;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvevex.arblanguage.ArbLangActivity;
import com.dalvevex.arbstandard.ArbSecurity;

public class Setting extends ArbLangActivity
{
	/**
	 * These initial values act as defaults, because reloadRegister passes each current value as
	 * the fallback for a missing key.
	 */
	public static int IndexLang=0;
	public static boolean IsSpelling=true;
	public static boolean IsSpeak=true;
	public static String Version="";
	public static int IndexSize=2;
	public static int Rate=10;
	public static int IndexADS=0;
	public static int IndexMoreApp=0;

	
	private CheckBox checkIsSpelling,checkIsSpeak;
	private RadioButton radioArabic,radioEnglish;
	private RadioButton radioFontSmall,radioFontMedium,radioFontLarge;
	private SeekBar seekRate;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		try 
		{
			setContentView(R.layout.setting);
			setTitle("Setting");
			
			Global.SetLayoutLang(this,R.id.layoutMain);
			
			// ***********************************************
			// Control
			// ***********************************************
			checkIsSpelling=(CheckBox)findViewById(R.id.checkSpelling);
			checkIsSpeak=(CheckBox)findViewById(R.id.checkSpeak);
			radioArabic=(RadioButton)findViewById(R.id.radioArabic);
			radioEnglish=(RadioButton)findViewById(R.id.radioEnglish);

			radioFontSmall=(RadioButton)findViewById(R.id.radioFontSmall);
			radioFontMedium=(RadioButton)findViewById(R.id.radioFontMedium);
			radioFontLarge=(RadioButton)findViewById(R.id.radioFontLarge);
			seekRate=(SeekBar)findViewById(R.id.seekRate);

	        // load
	        load();
	        
	        // Developer-only diagnostics shown in the message view: row counts of the Latin,
	        // Arabic and Relation tables and both speech-engine flags.
	        if (ArbSecurity.isDeveloper(this))
	        {
	        	Global.AddMes("Latin: " + Integer.toString(Global.con.getCount("Latin", "")));
	        	Global.AddMes("Arabic: " + Integer.toString(Global.con.getCount("Arabic", "")));
	        	Global.AddMes("Relation: " + Integer.toString(Global.con.getCount("Relation", "")));
	        	if (Global.act.isFindSpeech1)
		        	Global.AddMes("isFindSpeech1: true");
	        	else
		        	Global.AddMes("isFindSpeech1: false");
	        	if (Global.act.isFindSpeech2)
		        	Global.AddMes("isFindSpeech2: true");
	        	else
		        	Global.AddMes("isFindSpeech2: false");
		        TextView textMessage=(TextView)findViewById(R.id.textMessage);
		        textMessage.setText(Global.message);
		        textMessage.setVisibility(View.VISIBLE);
	        }
		} 
		catch (Exception e) {Global.Error(Meg.Error011, e);}
	}

	public static void reloadRegister(Activity act)
	{
		try 
		{
			// The preferences file is named by the app_name string. saveRegistry must use the same
			// name to read back what is stored here.
			SharedPreferences myPrefs = act.getSharedPreferences(act.getString(R.string.app_name),MODE_PRIVATE);
			Version = myPrefs.getString("Version", Version);
			IndexLang = myPrefs.getInt("IndexLang", IndexLang);
			IsSpelling = myPrefs.getBoolean("IsSpelling", IsSpelling);
			IsSpeak = myPrefs.getBoolean("IsSpeak", IsSpeak);
			Rate = myPrefs.getInt("Rate", Rate);
			IndexADS = myPrefs.getInt("IndexADS", IndexADS);
			IndexMoreApp = myPrefs.getInt("IndexMoreApp", IndexMoreApp);
			IndexSize = myPrefs.getInt("IndexSize", IndexSize);
			// Pushes the stored rate to the speech engine as soon as it is loaded.
			Global.act.rateSpeak=Rate;
		} 
		catch (Exception e) {Global.Error(Meg.Error012, e);}
	}
	
	// **********************************************************
	// SaveRegistry
	// **********************************************************
	private static boolean saveRegistry()
	{
		try
		{
			// Reaches the preferences through Global.act instead of a parameter, so the main
			// activity must already be set.
			SharedPreferences myPrefs = Global.act.getSharedPreferences(Global.act.getString(R.string.app_name),MODE_PRIVATE);
			SharedPreferences.Editor prefsEditor = myPrefs.edit();
			prefsEditor.putString("Version", Version);
			prefsEditor.putInt("IndexLang", IndexLang);
			prefsEditor.putBoolean("IsSpelling", IsSpelling);
			prefsEditor.putBoolean("IsSpeak", IsSpeak);
			prefsEditor.putInt("Rate", Rate);
			prefsEditor.putInt("IndexADS", IndexADS);
			prefsEditor.putInt("IndexMoreApp", IndexMoreApp);
			prefsEditor.putInt("IndexSize", IndexSize);
			// commit writes synchronously. Its result is ignored and the method returns true even
			// after an exception.
			prefsEditor.commit();
			Global.act.rateSpeak=Rate;
		} 
		catch (Exception e) {Global.Error(Meg.Error013, e);}
		return true;
	}

	// ************************************************
	// clickDownloadSpeech
	// ************************************************
	public void clickDownloadSpeech(View v) 
	{
		Global.act.downloadSpeech();
	}	 	
	// ************************************************
	// clickLearnSpeech
	// ************************************************
	public void clickLearnSpeech(View v) 
	{
	    Intent myIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://www.speech-help.example/learn_speech.php"));
	    startActivity(myIntent);
	}	 	
	
	// ************************************************
	// setTabColor
	// ************************************************
	public static void setTabColor(TabHost tabhost) 
	{
		// Every tab is painted black, then only the selected one blue.
		for(int i=0;i<tabhost.getTabWidget().getChildCount();i++) 
	    {
			tabhost.getTabWidget().getChildAt(i).setBackgroundColor(Color.BLACK);
	    }
	    tabhost.getTabWidget().getChildAt(tabhost.getCurrentTab()).setBackgroundColor(Color.BLUE);
	}	
		
	// ************************************************
	// load
	// ************************************************
	private void load() 
	{
		try 
		{
			checkIsSpelling.setChecked(IsSpelling);
			checkIsSpeak.setChecked(IsSpeak);
			
			// IndexLang 0 means English and 1 means Arabic.
			radioEnglish.setChecked(IndexLang==0);
			radioArabic.setChecked(IndexLang==1);

			radioFontSmall.setChecked(IndexSize==0);
			radioFontMedium.setChecked(IndexSize==1);
			radioFontLarge.setChecked(IndexSize==2);

			// Rate goes straight into the SeekBar, so the bar's range bounds the values save can
			// store.
			seekRate.setProgress(Rate);
		} catch (Exception e) {Global.Error(Meg.Error014, e);}
	}
	
	// **********************************************************
	// save
	// **********************************************************
	private boolean save() 
	{
		try 
		{
			// Arabic checked stores 1, and anything else stores 0.
			if (radioArabic.isChecked())
				IndexLang=1;
			else
				IndexLang=0;
			IsSpelling=checkIsSpelling.isChecked();
			IsSpeak=checkIsSpeak.isChecked();
			Rate=seekRate.getProgress();
			
			// If no font radio is checked, IndexSize keeps its previous value.
			if (radioFontSmall.isChecked())
				IndexSize=0;
			else if (radioFontMedium.isChecked())
				IndexSize=1;
			else if (radioFontLarge.isChecked())
				IndexSize=2;
			
			saveRegistry();
		} 
		catch (Exception e) {Global.Error(Meg.Error015, e);}
		return true;
	}

	// **********************************************************
	// setVersion
	// **********************************************************
	public static void setVersion()
	{
		// Stores a fixed version string and saves all settings with it.
		Version="1.0.0.1";
		saveRegistry();
	}

	public static void startApp() 
	{
		try 
		{
			// Counts launches: IndexADS cycles 0 to 4 (4 goes to 5 and wraps to 0). IndexMoreApp
			// climbs to 1000, then 1001 wraps to 26, so later values cycle between 26 and 1000.
			IndexADS++;
			if (IndexADS>4)
				IndexADS=0;
			IndexMoreApp++;
			if (IndexMoreApp>1000)
				IndexMoreApp=26;
			saveRegistry();
		} catch (Exception e) {Global.Error(Meg.Error016, e);}
	}

	public void finish() 
	{
		// Saving happens on every close of the screen, including the back key, before the activity
		// is torn down.
		save();
        Toast.makeText(getBaseContext(),getLang("Save Setting"),Toast.LENGTH_SHORT).show();
		super.finish();
	}	
	
	// **********************************************************
	// getSizeText
	// **********************************************************
	public static int getSizeText() 
	{
		// 0 maps to the small style, 2 to large, and any other value to medium.
		return (IndexSize==0 ?android.R.style.TextAppearance_Small : IndexSize==2 ? android.R.style.TextAppearance_Large : android.R.style.TextAppearance_Medium);
	}


}
