/*
 * Checks the state after startup: the splash is hidden, the main layout is visible and the input
 * field has focus.
 */
package com.dalvevex.worddictionaryfr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class StartTest extends MainScreen {

	@Test
	public void splashGivesWayToTheMainScreen() {
		assertEquals(View.GONE, main.findViewById(R.id.include_splash).getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(R.id.include_main).getVisibility());
		assertTrue(main.editInput.hasFocus());
		// The Latin count is read from the database with an empty second argument.
		assertEquals(47, Global.con.getCount("Latin", ""));
		// The menu opens only when asked for.
		assertNull(ShadowDialog.getLatestDialog());
	}
}
