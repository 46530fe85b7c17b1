package com.taldavik.arcstandard;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ListView;

import com.dalvevex.arbstandard.ArbAdapterReference;

public class ArcGlobal {

	/**
	 * Lists the publisher's other applications from raw arb_id_table; a tap opens a store page.
	 */
	public static void openMoreApp(Activity activity) {
		Dialog dialog = new Dialog(activity);
		dialog.setContentView(R.layout.arb_more_app);
		ListView list = (ListView) dialog.findViewById(R.id.listView);
		list.setAdapter(new ArbAdapterReference(activity, list, R.raw.arb_id_table));
		dialog.show();
	}
}
