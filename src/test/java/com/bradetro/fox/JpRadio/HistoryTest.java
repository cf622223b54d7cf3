/*
 * Checks the history screen against a database seeded with nineteen old rows and three plays.
 */
package com.bradetro.fox.JpRadio;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;

public class HistoryTest extends AppTest {

	@Test
	public void historyListsTwentyStationsPlayedNewestFirstAndPlaysAndDeletes() {
		ToDoDB_Record db = new ToDoDB_Record(org.robolectric.RuntimeEnvironment.getApplication());
		// Nineteen rows plus plays of Tokyo, Yokohama and Tokyo again: with Old 1 last among 20,
		// the repeated Tokyo took no second row and Old 0 fell off the end.
		for (int i = 0; i < 19; i++) {
			db.insert("Old " + i, "st1.png", "64", "http://localhost:8000/old" + i, "", "st1.png", "");
		}
		MyRadioTab tabs = startTabs();
		playStation(tabs, 0, 0);
		click(current(), 1);
		startPlaying(tabs);
		click(current(), 0);
		startPlaying(tabs);

		// Two pops leave the station list and the regions for the Home list, whose row 1 opens the
		// history.
		RootActivity.group.pop();
		RootActivity.group.pop();
		click(current(), 1);
		Activity history = current();
		assertEquals(20, list(history).getAdapter().getCount());
		assertEquals("Tokyo Sample FM", text(row(history, 0), R.id.title));
		assertEquals("Yokohama Sample Radio", text(row(history, 1), R.id.title));
		assertEquals("Old 1", text(row(history, 19), R.id.title));

		click(history, 1);
		startPlaying(tabs);
		connect();
		assertEquals(YOKOHAMA, PlayingActivity.mNewRoyAudio.getPlayUrl());

		delete(history, 1);
		assertEquals(19, list(history).getAdapter().getCount());
		// Deleting Yokohama moves Old 18 up to row 1 and leaves 19 rows.
		assertEquals("Old 18", text(row(history, 1), R.id.title));
	}
}
