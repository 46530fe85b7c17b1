/*
 * Tests of the menu dialog's rows. Setting starts the settings screen, More App lists other
 * applications and opens a store page, Rating and Share start store and chooser intents, About
 * shows the version, and Exit finishes Main. Rows are tapped by their position in the expected
 * order.
 */
package com.dalvevex.worddictionaryfr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MenuTest extends MainScreen {

	/**
	 * The expected order of the menu rows; menu(String) turns a name into its position here.
	 */
	private static final String[] rows = {"Fav", "More App", "Setting", "Rating App", "Share App", "About", "Exit"};

	private void menu(String name) {
		menu(java.util.Arrays.asList(rows).indexOf(name));
	}

	@Test
	public void menuListsItsRowsInOrderAndSettingOpensSetting() {
		// The options menu shows the ArbMenu dialog, whose items are the row names.
		main.openOptionsMenu();
		ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_menu);
		assertEquals(rows.length, list.getCount());
		for (int i = 0; i < rows.length; i++)
			assertEquals(rows[i], list.getItemAtPosition(i));
		// The open menu is closed before menu() opens it again from its bar.
		ShadowDialog.getLatestDialog().dismiss();
		menu("Setting");
		assertEquals(Setting.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void moreAppListsTheOtherAppsAndOpensAStorePage() {
		menu("More App");
		Dialog dialog = ShadowDialog.getLatestDialog();
		ListAdapter apps = listOf(dialog);
		// Two other applications are listed, and no link points to this package.
		assertEquals(2, apps.getCount());
		for (int i = 0; i < apps.getCount(); i++) {
			String url = ((TextView) apps.getView(i, null, null).findViewById(R.id.textUrl)).getText().toString();
			assertFalse(url.endsWith("=" + main.getPackageName()));
		}
		ListView list = (ListView) dialog.findViewById(R.id.listView);
		// Tapping the first row starts a view intent for its store page.
		list.performItemClick(null, 0, 0);
		Intent store = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("http://play.google.com/store/apps/details?id=com.dalvevex.worddictionary", store.getDataString());
	}

	@Test
	public void rateOpensTheStorePageAndShareAChooser() {
		menu("Rating App");
		// Rating opens the market page of this package.
		assertEquals("market://details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
		menu("Share App");
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The share text is in the intent inside the chooser: the application name and a newline,
		// then this package's store details link.
		String text = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text.startsWith(main.getString(R.string.app_name) + "\n"));
		assertTrue(text.endsWith("details?id=" + main.getPackageName()));
	}

	@Test
	public void aboutShowsTheVersion() {
		menu("About");
		TextView version = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.textVersion);
		// The dialog shows the package's version name.
		assertEquals("1.0.0.1", version.getText().toString());
	}

	@Test
	public void exitCloses() {
		menu("Exit");
		assertTrue(main.isFinishing());
	}
}
