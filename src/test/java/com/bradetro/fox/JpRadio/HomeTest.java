/*
 * Walks the Home tab's activity group: Home leads to regions, and a region leads to its stations
 * with their titles, bit rates and icons. The back button and then the back key each go up one
 * screen.
 */
package com.bradetro.fox.JpRadio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;

public class HomeTest extends AppTest {

	@Test
	public void homeLeadsToRegionsThenStationsAndBackReturnsOneScreen() {
		startTab(startTabs(), "Home", RootActivity.class);
		click(current(), 0);
		Activity regions = current();
		assertEquals(2, list(regions).getAdapter().getCount());
		// Regions are read from their separator text, not from a title view.
		assertEquals("関東", text(row(regions, 0), R.id.textSeparator));
		assertEquals("関西", text(row(regions, 1), R.id.textSeparator));

		click(regions, 1);
		Activity stations = current();
		// The station screen's header names the region chosen, found through the decor view
		// because it lies outside the list.
		assertEquals("関西", text(stations.getWindow().getDecorView(), R.id.CurrentTitle));
		assertEquals(2, list(stations).getAdapter().getCount());
		View osaka = row(stations, 0);
		assertEquals("Osaka Sample FM", text(osaka, R.id.title));
		assertEquals("128 kbps", text(osaka, R.id.count));
		// Only checks that the station icon got a background, not which image.
		assertNotNull(osaka.findViewById(R.id.rdicon).getBackground());

		stations.findViewById(R.id.back).performClick();
		// Leaving the stations lands on the regions screen, and one more back key lands on the
		// Home list.
		assertTrue(current() instanceof Root_Home_root);
		RootActivity.group.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(current() instanceof Root_HomeActivity);
	}
}
