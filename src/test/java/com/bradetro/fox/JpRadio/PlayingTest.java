/*
 * Exercises the playing screen reached through Home, a region and a station. It covers connection,
 * the history write, play and pause toggling, stop, switching stations, the volume bar against the
 * volume keys, sharing, the logo's web page with pinch zoom, and closing by back. Each test builds
 * its screen through AppTest, so the shared player and MyRadioTab's fields start from the reset
 * values.
 */
package com.bradetro.fox.JpRadio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

public class PlayingTest extends AppTest {

	@Test
	public void aStationRowPlaysItsStreamAndWritesTheHistory() {
		PlayingActivity playing = playStation(startTabs(), 0, 0);
		// Before connect, the half-second prepare delay that AppTest gives every stream has not
		// passed, so the label still shows the connecting text.
		assertEquals("Connecting...", playing.Iplay.getText().toString());
		connect();
		assertEquals("Playing", playing.Iplay.getText().toString());
		assertEquals(TOKYO, PlayingActivity.mNewRoyAudio.getPlayUrl());
		assertEquals("Tokyo Sample FM", playing.CurrentRadio.getText().toString());
		Cursor history = new ToDoDB_Record(playing).select();
		assertTrue(history.moveToFirst());
		// In the history cursor, column 1 holds the station title and column 4 its stream URL.
		assertEquals("Tokyo Sample FM", history.getString(1));
		assertEquals(TOKYO, history.getString(4));
	}

	@Test
	public void playPausesAndResumesStopStopsAndAnotherStationSwitches() {
		MyRadioTab tabs = startTabs();
		PlayingActivity playing = playStation(tabs, 0, 0);
		connect();
		// The play button toggles: on a playing stream it pauses, and pressed again it resumes.
		playing.play.performClick();
		idle();
		assertEquals("Paused", playing.Iplay.getText().toString());
		assertTrue(PlayingActivity.mNewRoyAudio.isPause());
		playing.play.performClick();
		idle();
		assertEquals("Playing", playing.Iplay.getText().toString());
		assertTrue(PlayingActivity.mNewRoyAudio.isPlay());
		playing.stop.performClick();
		idle();
		assertEquals("Stopped", playing.Iplay.getText().toString());
		// After stop the state is 0, galtatoAudio's STOPPED, with no bits left over.
		assertEquals(0, PlayingActivity.mNewRoyAudio.getPlayerState());

		// Play after stop reconnects the same station; the Home group still shows the Kanto
		// station list, whose row 1 starts Yokohama on a new playing screen.
		playing.play.performClick();
		connect();
		click(current(), 1);
		PlayingActivity next = startPlaying(tabs);
		connect();
		assertEquals(YOKOHAMA, PlayingActivity.mNewRoyAudio.getPlayUrl());
		assertEquals("Playing", next.Iplay.getText().toString());
		assertTrue(PlayingActivity.mNewRoyAudio.isPlay());
	}

	@Test
	public void theVolumeBarSetsTheMusicVolumeAndFollowsTheVolumeKeys() {
		PlayingActivity playing = playStation(startTabs(), 0, 0);
		AudioManager am = (AudioManager) playing.getSystemService(Context.AUDIO_SERVICE);
		// The listener is called directly with fromUser true, as a drag to 4 would call it.
		shadowOf(playing.seekBar).getOnSeekBarChangeListener().onProgressChanged(playing.seekBar, 4, true);
		assertEquals(4, am.getStreamVolume(AudioManager.STREAM_MUSIC));
		// the system changes the volume for the keys; the bar follows them
		playing.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertEquals(5, playing.seekBar.getProgress());
		playing.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
		assertEquals(3, playing.seekBar.getProgress());
	}

	@Test
	public void shareOpensAChooserWithTheAppsText() {
		PlayingActivity playing = playStation(startTabs(), 0, 0);
		playing.share.performClick();
		Intent chooser = shadowOf(playing).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		// The share intent is wrapped in a chooser, and its subject and text come from the app,
		// the text ending in its package name.
		assertEquals("One of my favorite Android App:JpRadio", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("com.bradetro.fox.JpRadio"));
	}

	/**
	 * Replaces WebView.zoomIn with a counter that reports success without zooming, so the test
	 * sees how often the page's pinch handling asks for zoom.
	 */
	@Implements(WebView.class)
	public static class ZoomCountingWebView extends ShadowWebView {
		static int zoomIns;

		@Implementation
		protected boolean zoomIn() {
			zoomIns++;
			return true;
		}
	}

	/**
	 * Builds a two-finger event with both fingers at y 200, centred on x 150 and spread apart: a
	 * spread of 100 puts them at x 100 and x 200.
	 */
	static MotionEvent pinch(int action, float spread) {
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[2];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
		for (int i = 0; i < 2; i++) {
			props[i] = new MotionEvent.PointerProperties();
			props[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = 150 + (i == 0 ? -spread : spread) / 2;
			coords[i].y = 200;
		}
		// The arguments after the coordinates set meta and button state to 0, x and y precision to
		// 1, and device, edge flags, source and flags to 0.
		return MotionEvent.obtain(0, 0, action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	@Test
	@Config(shadows = ZoomCountingWebView.class)
	public void theLogoOpensTheStationPageAndBackClosesIt() {
		PlayingActivity playing = playStation(startTabs(), 0, 0);
		playing.log.performClick();
		Intent page = shadowOf(playing).getNextStartedActivity();
		WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
		WebView view = web.findViewById(R.id.webView1);
		// The page loaded is the stream URL plus .html; trim drops any whitespace around the URL
		// the shadow recorded.
		assertEquals(TOKYO + ".html", shadowOf(view).getLastLoadedUrl().trim());
		ZoomCountingWebView.zoomIns = 0;
		// The second finger lands at a spread of 100, then ten moves widen it by 5 px each, up to
		// 150.
		view.dispatchTouchEvent(pinch(MotionEvent.ACTION_POINTER_2_DOWN, 100));
		for (int spread = 105; spread <= 150; spread += 5) {
			view.dispatchTouchEvent(pinch(MotionEvent.ACTION_MOVE, spread));
		}
		// Over that 50 px of spreading, the page asks for zoom in exactly twice.
		assertEquals(2, ZoomCountingWebView.zoomIns);
		web.findViewById(R.id.back).performClick();
		assertTrue(web.isFinishing());
	}

	@Test
	public void backClosesThePlayingScreenAndLeavesTheTabs() {
		MyRadioTab tabs = startTabs();
		PlayingActivity playing = playStation(tabs, 0, 0);
		playing.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(playing.isFinishing());
		// The back key finishes only the playing screen; the tab activity under it stays open.
		assertFalse(tabs.isFinishing());
	}
}
