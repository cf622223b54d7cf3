/*
 * Runs the sleep timer dialog through its edge cases. Plus and minus adjust the minutes, an empty
 * field is refused with a toast, 2 minutes shows 02:00, delete stops the countdown thread, and 0
 * minutes ends the app and the music at once. A fresh start afterwards stays open.
 */
package com.bradetro.fox.JpRadio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SleepTest extends AppTest {

	/**
	 * The sleep button opens a MyDialog, which is then the latest dialog the host has seen.
	 */
	static MyDialog openSleepDialog(PlayingActivity playing) {
		playing.sleep.performClick();
		return (MyDialog) ShadowDialog.getLatestDialog();
	}

	@Test
	public void theSleepTimerCountsDownThenEndsTheAppAndTheMusic() throws Exception {
		MyRadioTab tabs = startTabs();
		PlayingActivity playing = playStation(tabs, 0, 0);
		connect();
		MyDialog dialog = openSleepDialog(playing);
		EditText minutes = dialog.findViewById(R.id.edit);
		// The preset minutes are read, not assumed, so the plus and minus checks hold for any
		// default.
		String start = minutes.getText().toString();
		dialog.findViewById(R.id.a).performClick();
		assertEquals(Integer.parseInt(start) + 1, Integer.parseInt(minutes.getText().toString()));
		dialog.findViewById(R.id.m).performClick();
		dialog.findViewById(R.id.m).performClick();
		assertEquals(Integer.parseInt(start) - 1, Integer.parseInt(minutes.getText().toString()));

		// An empty field counts as 0 for plus, giving 1, while minus leaves it empty; OK on empty
		// only shows the toast.
		minutes.setText("");
		dialog.findViewById(R.id.a).performClick();
		assertEquals("1", minutes.getText().toString());
		minutes.setText("");
		dialog.findViewById(R.id.m).performClick();
		assertEquals("", minutes.getText().toString());
		dialog.findViewById(R.id.dialog_button_ok).performClick();
		assertEquals("Please enter the digital", ShadowToast.getTextOfLatestToast());
		assertFalse(MyRadioTab.isSleep);
		minutes.setText("2");
		dialog.findViewById(R.id.dialog_button_ok).performClick();
		idle();
		// 2 minutes becomes 120 seconds, shown as 02:00.
		assertEquals(120, MyRadioTab.recLen);
		assertEquals("02:00", PlayingActivity.timer.getText().toString());
		assertEquals(View.VISIBLE, PlayingActivity.timer.getVisibility());
		// The countdown thread is kept so the test can check that delete ends it.
		Thread countdown = PlayingActivity.mt;

		openSleepDialog(playing).findViewById(R.id.dialog_button_delete).performClick();
		idle();
		// The join waits at most 2 s, so a thread that ignores delete fails the test instead of
		// hanging it.
		countdown.join(2000);
		assertFalse(countdown.isAlive());
		assertFalse(MyRadioTab.isSleep);
		assertEquals(View.INVISIBLE, PlayingActivity.timer.getVisibility());

		dialog = openSleepDialog(playing);
		minutes = dialog.findViewById(R.id.edit);
		minutes.setText("0");
		dialog.findViewById(R.id.m).performClick();
		// Minus stops at 0 rather than going negative.
		assertEquals("0", minutes.getText().toString());
		dialog.findViewById(R.id.dialog_button_ok).performClick();
		idle();
		countdown = PlayingActivity.mt;
		// Polls for up to 40 × 100 ms = 4 s, idling the main looper each time so the countdown's
		// posts run.
		for (int wait = 0; wait < 40 && !playing.isFinishing(); wait++) {
			Thread.sleep(100);
			idle();
		}
		assertTrue(MyRadioTab.exit);
		assertTrue(playing.isFinishing());
		assertTrue(tabs.isFinishing());
		// The player ends in state 0, so the music stopped along with the activities.
		assertEquals(0, PlayingActivity.mNewRoyAudio.getPlayerState());
		countdown.join(2000);
		assertFalse(countdown.isAlive());

		// MyRadioTab.exit is still true here; after 1.2 s the new tabs have not finished, so that
		// flag alone does not close them.
		MyRadioTab again = startTabs();
		Thread.sleep(1200);
		idle();
		assertFalse(again.isFinishing());
	}
}
