/*
 * Builds the app's options menu on ArbMenu: startMenu adds each row with a label localized through
 * Global.lang, and clickMenu dispatches on the row's ID. The rows appear in the order they are
 * added, not in ID order. The IDs are only compared for equality, so each one must stay unique.
 */
package com.dalvevex.worddictionaryfr;

import android.app.Activity;
import android.content.Intent;

import com.taldavik.arcstandard.ArcAbout;
import com.taldavik.arcstandard.ArcGlobal;
import com.dalvevex.arbmenu.ArbMenu;
import com.dalvevex.arbstandard.ArbInternet;

public class AppMenu extends ArbMenu
{
	private final int moreID=1;
	private final int favID=2;
	private final int aboutID=3;
	private final int exitID=4;
	private final int settingID=5;
	private final int ratingAppID=6;
	private final int shareAppID=8;
	public AppMenu(Activity act)
	{
		super(act);
	}

	@Override
	public void startMenu()
	{
		addRow(favID,Global.lang.getLang("Fav"));
		addRow(moreID,Global.lang.getLang("More App"));
		addRow(settingID,Global.lang.getLang("Setting"));
		addRow(ratingAppID,Global.lang.getLang("Rating App"));
		addRow(shareAppID,Global.lang.getLang("Share App"));
		addRow(aboutID,Global.lang.getLang("About"));
		addRow(exitID,Global.lang.getLang("Exit"));
	}

	@Override
	public void clickMenu(int id)
	{
		if(id==favID)
		{
			// A message is shown only when Global.searchFav reports that there are no favourites.
			if(!Global.searchFav()){Global.showMessage(Global.lang.getLang("There is no favorite"));}
		}
		else if(id==moreID)
		{
			ArcGlobal.openMoreApp(Global.act);
		}
		else if(id==settingID)
		{
			Global.act.startActivity(new Intent(Global.act , Setting.class));
		}
		else if(id==ratingAppID)
		{
			ArbInternet.reatingApp(Global.act);
		}
		else if(id==shareAppID)
		{
			ArbInternet.shareApp(Global.act);
		}
		else if(id==aboutID)
		{
			new ArcAbout().Execute(Global.act);
		}
		else if(id==exitID)
		{
			// Exit goes through Global.act.closeAdmob rather than finishing the activity here.
			Global.act.closeAdmob();
		}
		
	}
	public static boolean isClose=true;
}
