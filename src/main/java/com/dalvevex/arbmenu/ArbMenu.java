package com.dalvevex.arbmenu;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * A menu dialog: the subclass adds its rows in startMenu, and a tap on a row closes the menu and
 * calls clickMenu with the row's id.
 */
public abstract class ArbMenu {

	private Dialog dialog;
	private ArrayList<Integer> ids = new ArrayList<Integer>();
	private ArrayList<String> names = new ArrayList<String>();

	public ArbMenu(Activity activity) {
		dialog = new Dialog(activity);
		dialog.setContentView(R.layout.arb_list_menu);
		startMenu();
		ListView list = (ListView) dialog.findViewById(R.id.list_menu);
		list.setAdapter(new ArrayAdapter<String>(activity, R.layout.arb_box_menu, R.id.textName, names));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				dialog.dismiss();
				clickMenu(ids.get(position));
			}
		});
		dialog.show();
	}

	public void addRow(int id, String name) {
		ids.add(id);
		names.add(name);
	}

	public abstract void startMenu();

	public abstract void clickMenu(int id);
}
