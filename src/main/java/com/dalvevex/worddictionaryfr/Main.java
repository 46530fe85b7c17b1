/*
 * Activity for the dictionary screen, built on a speech-capable base activity whose hooks it
 * overrides to wire views, load language and data files, open the database and swap the splash for
 * the main layout. Every edit of the input box refreshes a suggestion list from
 * Global.listDictioary, while the keyboard search key or a search button runs a full lookup that
 * fills the list, speaks the word and can fall back to spelling suggestions. Global.currentID,
 * Global.isRightWord and Global.currentWord carry the last lookup's result. The favourite button
 * and its icon read that result, so it must be set by a search before a favourite can be toggled.
 */
package com.dalvevex.worddictionaryfr;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvevex.arbspeech.ArbSpeechActivity;

public class Main extends ArbSpeechActivity 
{
	// Main
	public EditText editInput;
	private ImageView imageSearch,imageFav,imageConversation,imageExample,imageSpeaker,imageShowFav;
	private ListView listWord;
	/**
	 * Rows of the last full search, replaced by the array that Global.excuteDictioary returns.
	 */
	private Global.TWord[] wordHold=new Global.TWord[100]; 
	/**
	 * Shared by the live suggestion list and the spelling-correction list, so whichever ran last
	 * owns it.
	 */
	private Global.TWord[] correctHold=new Global.TWord[100]; 
	
	/**
	 * Tag values stored on the clickable views with setTag, so that one button_clicker class can
	 * tell the views apart. Each value must be distinct.
	 */
	private final int speakerID=0;
	private final int exampleID=1;
	private final int conversationID=2;
	private final int searchID=3;
	private final int favID=4;
	private final int adsID=5;
	private final int showFavID=6;
	/**
	 * Static, so it keeps its value for the whole process. When true, onCreate calls startTimer(1)
	 * instead of the default startTimer().
	 */
	public static boolean isFastStart=false; 
	
    /** Called when the activity is first created. */
	@Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        
        // Set first, because static helpers in Global, More and Setting reach the activity through
        // Global.act.
        Global.act=this;
        // Feature flags and the two language types must be ready before the timer starts, since
        // startSetting reads TypeApp.isSpeak, isExample and the other flags.
        TypeApp.StartTypeApp(this);
        typeLang1=TypeApp.typeLang1;
        typeLang2=TypeApp.typeLang2;
		if (isFastStart)
			startTimer(1);
		else
			startTimer();
    }
    
	// **********************************************************
	// startSetting
	// **********************************************************
	@Override
	public void startSetting()
	{
		super.startSetting();
        
		try 
		{			
			editInput=(EditText)findViewById(R.id.editInput);
			// Handles only the keyboard's search action; see Edit_Search.
			editInput.setOnEditorActionListener(new Edit_Search());
	        editInput.addTextChangedListener(new TextWatcher() 
	        {
				@Override
				public void afterTextChanged(Editable arg0) 
				{
					// Runs on every keystroke. executeList ignores blank text, so deleting all
					// input leaves the previous list on screen.
					executeList();
				}
				@Override
				public void beforeTextChanged(CharSequence s, int start,int count, int after) {}
				@Override
				public void onTextChanged(CharSequence s, int start,int before, int count) {}
	        });
	        
	        listWord=(ListView)findViewById(R.id.listAnswer);
	        
	        // Without speech the whole extra-action bar is hidden, not just the speaker icon.
	        if (!TypeApp.isSpeak)
	        	findViewById(R.id.include_bar_more).setVisibility(View.GONE);
	        
	        LinearLayout layout=(LinearLayout)findViewById(R.id.layoutADS);
	        layout.setTag(adsID);
	        layout.setOnClickListener(new button_clicker());
	        
	        imageSpeaker=(ImageView)findViewById(R.id.imageSpeaker);
	        imageSpeaker.setTag(speakerID);
	        imageSpeaker.setOnClickListener(new button_clicker());
	        
	        imageShowFav=(ImageView)findViewById(R.id.imageShowFav);
	        imageShowFav.setTag(showFavID);
	        imageShowFav.setOnClickListener(new button_clicker());

	        imageExample=(ImageView)findViewById(R.id.imageExample);
	        imageExample.setTag(exampleID);
	        imageExample.setOnClickListener(new button_clicker());
	        if (!TypeApp.isExample)
	        	imageExample.setVisibility(View.GONE);
	        
	        imageConversation=(ImageView)findViewById(R.id.imageConversation);
	        imageConversation.setTag(conversationID);
	        imageConversation.setOnClickListener(new button_clicker());
	        if (!TypeApp.isConversation)
	        	imageConversation.setVisibility(View.GONE);
	        
	        imageSearch=(ImageView)findViewById(R.id.imageSearch);
	        imageSearch.setTag(searchID);
	        imageSearch.setOnClickListener(new button_clicker());
	        // Exactly one of the two search controls is hidden by this branch: the image when
	        // searching is off, otherwise the separate search button.
	        if (!TypeApp.isSearch)
	        	imageSearch.setVisibility(View.GONE);
	        else
	        	findViewById(R.id.buttonSearch).setVisibility(View.GONE);
	        
	        imageFav=(ImageView)findViewById(R.id.imageFav);
	        imageFav.setTag(favID);
	        imageFav.setOnClickListener(new button_clicker());
	        if (!TypeApp.isFav)
	        {
	        	imageFav.setVisibility(View.GONE);
		        findViewById(R.id.linearShowFav).setVisibility(View.GONE);

	        }

			// Clearing the box fires the TextWatcher. Since the text is empty, executeList changes
			// nothing.
			editInput.setText("");
		} 
		catch (Exception e) {Global.Error(Meg.Error019, e);}
	}
	
	// **********************************************************
	// reloadLanguage
	// **********************************************************
	public void reloadLanguage()
	{
		super.reloadLanguage();
		// Order matters: stored settings, including the language index, are read first; then the
		// language file is loaded and applied to the layout; then the example and conversation
		// files are loaded, which More.loadAllFile does only on its first call.
		Setting.reloadRegister(this);
		Global.LoadFileLang(this);
		Global.SetLayoutLang(this, R.id.layoutMain);
		More.loadAllFile();
	}

	// **********************************************************
	// openConnection
	// **********************************************************
	public boolean openConnection() 
	{
		super.openConnection();
		// The base class's result is discarded and only Global.OpenConnection decides success.
		return Global.OpenConnection();
	}
	
	// **********************************************************
	// ShowProgram
	// **********************************************************
	public void showProgram() 
	{
		super.showProgram();
		try 
		{	
			// Flag inherited from the base activity, set once the main screen is up.
			IsDoubleClose=true;

			// Hides the splash include and shows the main include in the same step, so only one is
			// ever visible after this.
			findViewById(R.id.include_splash).setVisibility(View.GONE);
			findViewById(R.id.include_main).setVisibility(View.VISIBLE);
			editInput.requestFocus();
			// Menu
	        LinearLayout linearMenu=(LinearLayout)findViewById(R.id.linearMenu);
	        linearMenu.setOnClickListener(new menu_click());
			
			// Setting
			Setting.startApp();
			
			// Show ADMOB
			startAdmob(TypeApp.adsID,R.id.layoutADS,true);
	        startAdmobInterstitial(TypeApp.adsInterstitialID,false);
		} 
		catch (Exception e) {Global.Error(Meg.Error020, e);}
	}	
	
	// **********************************************************
	// Menu
	// **********************************************************
	private class menu_click implements View.OnClickListener
	{
		/**
		 * Opens the in-app menu from the layout's menu bar.
		 */
		public void onClick(View v) {showMenu();}
	}
	// **********************************************************
	// ShowMenu
	// **********************************************************
	private void showMenu()
	{
		// AppMenu.isClose stops a second menu from opening while one is already showing.
		if (AppMenu.isClose)
			 new AppMenu(this);
	}
	// **********************************************************
	// Menu
	// **********************************************************
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		showMenu();
		// Returning false keeps the system options menu from appearing, so the hardware menu key
		// opens the custom AppMenu instead.
		return false;
	}
	// **********************************************************
	// Edit_Search
	// **********************************************************
	private class Edit_Search implements TextView.OnEditorActionListener
	{
		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) 
		{
			boolean handled = false;
		    // Other editor actions return false, which leaves them to the default handling.
		    if (actionId == EditorInfo.IME_ACTION_SEARCH) 
		    {
		    	executeSearch();
		        handled = true;
		    }
		    return handled;
		}
	}
	
	// **********************************************************
	// executeList
	// **********************************************************
	public void executeList()
	{
		// init
		String current=editInput.getText().toString().trim();
		// Blank input leaves the list untouched. Otherwise the first letter is upper-cased and the
		// rest lower-cased, so "hELLO" becomes "Hello", before the prefix lookup.
		if (!current.equals(""))
		{
			// currentWord is left to the last search, so the favorite button can tell typed text
			// that was not searched yet.
			// Build
			current=current.substring(0,1).toUpperCase()+current.substring(1, current.length()).toLowerCase();
			correctHold = Global.listDictioary(current);
			// Show
			AdapterWord adapter=new AdapterWord(correctHold);
			// A new adapter is made on each keystroke instead of updating the old one.
			listWord.setAdapter(adapter);
		}
	}
	
	// **********************************************************
	// executeSearch
	// **********************************************************
	public void executeSearch()
	{
		// Show Admob
		showAdmobDialog();
			
		try 
		{
			// init
			Global.currentID=0;
			// Lookup state is reset before the input is read. Blank input therefore leaves no
			// current word, and checkFav shows the unset icon.
			Global.isRightWord=false;
			Global.currentWord="";
			
			String current=editInput.getText().toString().trim();
			if (!current.equals(""))
			{
				// The raw trimmed text is kept before case normalisation. The favourite button
				// compares it against the box text to know whether the shown entry still matches
				// what is typed.
				Global.currentWord=current;
				// Build
				current=current.substring(0,1).toUpperCase()+current.substring(1, current.length()).toLowerCase();
				// Uses the same case normalisation as executeList. Global.currentID was zeroed
				// above, so checkFav marks a favourite only if this lookup sets it.
				wordHold=Global.excuteDictioary(current);
				
				// Show
				AdapterWord adapter=new AdapterWord(wordHold);
				listWord.setAdapter(adapter);
				
				// Correct
				if (current.equals("") || wordHold[0]!=null)
				{
					// The isRightWord flag picks which voice speaks. false goes to the first
					// speech engine and true to the second (the isSpeech2 argument).
					if (Global.isRightWord)
						speakOutMain(current,false);
					else
						speakOutMain(current,true);
				}
				else if (Setting.IsSpelling)
				{
					// Spelling suggestions are tried only when the setting allows it and the exact
					// lookup returned no first row. They are shown in a dialog titled with the
					// text as typed.
					correctHold = Global.CorrectDictioary(current);
					adapter=new AdapterWord(correctHold);
					if (correctHold[0]!=null)
						Global.showList(adapter,editInput.getText().toString());
					else		
						Toast.makeText(Global.act, " Not Found ", Toast.LENGTH_SHORT).show();
				}
				else		
					Toast.makeText(Global.act, " Not Found ", Toast.LENGTH_SHORT).show();
				
			}
	        // Runs for blank input too, so a stale "favourite" icon is always cleared.
	        checkFav();
		} 
		catch (Exception e) {Global.Error(Meg.Error021, e);}
	}
	
	public void checkFav()
	{
		// The icon is reset first, so it shows as unset unless the check below proves otherwise.
		imageFav.setImageResource(R.drawable.but_fav_false);
		if (Global.currentID>0)
		{
			// Favourites are stored per entry type: 0 when isRightWord is true, 1 otherwise. The
			// same mapping is used when toggling in button_clicker.
			int type=0;
			if (!Global.isRightWord)
				type=1;
			if (Global.isFAV(Global.currentID,type))
				imageFav.setImageResource(R.drawable.but_fav_true);
		}
	}

	// **********************************************************
	// click_Search
	// **********************************************************
	public void clickSearch(View v)
	{
		executeSearch();
	}

	/**
	 * Thin wrapper that passes through to the inherited speakOut with the voice selector.
	 */
	public void speakOutMain(String text,boolean isSpeech2)
	{
		speakOut(text, isSpeech2);
	}
	// **********************************************************
	// button_clicker
	// **********************************************************
	private class button_clicker implements View.OnClickListener
	{	
		public void onClick(View v) 
		{
			// Unboxes the Integer tag that startSetting attached to each view.
			int tag = (Integer) v.getTag();
			if (tag==showFavID)
			{
				// Showing favourites is the only action that does not need text in the input box.
				if (!Global.searchFav())
					Global.showMessage(Global.lang.getLang("There is no favorite"));
			}
			else
			{
				String current=editInput.getText().toString().trim();
				if (current.equals(""))
					Global.showMessage(Global.lang.getLang("Please make sure you entered the word"));
				else
				{
					if (tag==speakerID)
					{
						// Speaks the raw trimmed text with the voice chosen by the last lookup's
						// isRightWord.
						if (Global.isRightWord)
							speakOutMain(current,false);
						else
							speakOutMain(current,true);
					}
					else if (tag==exampleID)
					{
						// The header string doubles as the list title and as the key passed to
						// More.searchWord.
						if (!More.searchWord(current,More.exampleID,"Example"))
							Global.showMessage(Global.lang.getLang("There are no examples of the word"));
					}
					else if (tag==conversationID)
					{
						if (!More.searchWord(current,More.conversationID,"Conversation"))
							Global.showMessage(Global.lang.getLang("There is no conversation about the word sentences"));
					}
					else if (tag==searchID)
						executeSearch();
					else if (tag==favID)
					{
						// If nothing was found yet, or the box no longer holds the last searched
						// text, this searches instead of toggling. For example, after searching
						// "chat" and then typing "chien", a tap looks up "chien" and a second tap
						// toggles it.
						if (Global.currentID==0 || !Global.currentWord.equals(current))
							executeSearch();
						else
						{
							if (Global.currentID>0)
							{
								int type=0;
								if (!Global.isRightWord)
									type=1;
								// Toggles the stored favourite for the current entry, then
								// checkFav redraws the icon from the stored state.
								Global.setFAV(Global.currentID,type);
								checkFav();
							}
						}
					}
				}
			}
		}
	}

}
