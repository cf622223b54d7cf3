/*
 * Drives the Favourite tab end to end. A station's plus button saves it, and the Favourite list
 * shows it once, plays it on a click and removes it through the context menu. The tab's back
 * button and the back key each return the host to the Home tab.
 */
package com.bradetro.fox.JpRadio;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;

public class FavouriteTest extends AppTest {

	@Test
	public void plusSavesTheStationWhichTheFavouriteTabListsPlaysAndDeletes() {
		MyRadioTab tabs = startTabs();
		PlayingActivity playing = playStation(tabs, 1, 1);
		// The save icon starts hidden for a station not yet saved and shows once the plus button
		// is released.
		assertEquals(View.INVISIBLE, playing.saveIcon.getVisibility());
		// Each press is a touch down then up, as a finger gives; two presses check that a repeat
		// adds no second row.
		for (int press = 0; press < 2; press++) {
			playing.fav.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
			playing.fav.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		}
		assertEquals(View.VISIBLE, playing.saveIcon.getVisibility());

		FavActivity favourites = startTab(tabs, "Favourite", FavActivity.class);
		ListView rows = list(favourites);
		// pressed twice, saved once
		assertEquals(1, rows.getAdapter().getCount());
		assertEquals("Kobe Sample Radio", text(row(favourites, 0), R.id.title));

		// Stopping first means the favourite's click starts a fresh stream whose state can be
		// checked.
		PlayingActivity.mNewRoyAudio.stop();
		idle();
		click(favourites, 0);
		startPlaying(tabs);
		connect();
		assertEquals("http://localhost:8000/kobe", PlayingActivity.mNewRoyAudio.getPlayUrl());
		// 1024 is galtatoAudio's PLAYING bit alone, so the favourite connected with no buffering
		// or pause bits set.
		assertEquals(1024, PlayingActivity.mNewRoyAudio.getPlayerState());

		delete(favourites, 0);
		assertEquals(0, rows.getAdapter().getCount());
	}

	@Test
	public void favouriteBackReturnsToTheHomeTab() {
		MyRadioTab tabs = startTabs();
		FavActivity favourites = startTab(tabs, "Favourite", FavActivity.class);
		// The Favourite tab is made current first, so a return to index 0 proves that back moved
		// it.
		tabs.getTabHost().setCurrentTab(1);
		favourites.findViewById(R.id.back).performClick();
		assertEquals(0, tabs.getTabHost().getCurrentTab());
		tabs.getTabHost().setCurrentTab(1);
		favourites.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(0, tabs.getTabHost().getCurrentTab());
	}
}
