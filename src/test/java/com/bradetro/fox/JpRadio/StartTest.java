/*
 * Checks the app's start and its notification. The tab host holds Home and Favourite specs that
 * name their activities, and Home's list shows two rows. When the playing screen stops while the
 * process is marked cached, the tab activity posts the station now playing; when the screen
 * returns in the foreground, the notification is removed.
 */
package com.bradetro.fox.JpRadio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.ListAdapter;
import android.widget.TabHost;

import java.util.List;

import org.junit.Test;

public class StartTest extends AppTest {

	@Test
	public void startShowsHomeAndFavouriteTabsAndHomeListsItsTwoRows() {
		MyRadioTab tabs = startTabs();
		TabHost host = tabs.getTabHost();
		// The tab host launches no content here, so each tab is checked through the activity its
		// spec's intent names.
		assertEquals(RootActivity.class.getName(), shadowOf(shadowOf(host).getSpecByTag("Home"))
				.getContentAsIntent().getComponent().getClassName());
		assertEquals(FavActivity.class.getName(), shadowOf(shadowOf(host).getSpecByTag("Favourite"))
				.getContentAsIntent().getComponent().getClassName());
		// The host's default display is 320 px wide, and onCreate copies that into windW.
		assertEquals(320, MyRadioTab.windW);

		startTab(tabs, "Home", RootActivity.class);
		ListAdapter rows = list(current()).getAdapter();
		assertEquals(2, rows.getCount());
		// Home's rows are maps, and each title sits under the ItemTitle key.
		assertEquals("日本ラジオ局", ((java.util.Map<?, ?>) rows.getItem(0)).get("ItemTitle"));
		assertEquals("最近選局履歴一覧", ((java.util.Map<?, ?>) rows.getItem(1)).get("ItemTitle"));
	}

	@Test
	public void leavingTheForegroundPostsTheStationNowPlayingAndComingBackRemovesIt() {
		PlayingActivity playing = playStation(startTabs(), 0, 0);
		RunningAppProcessInfo process = new RunningAppProcessInfo(playing.getPackageName(), 1, null);
		// With the app's only process marked cached, stopping the playing screen counts as leaving
		// the foreground, which broadcasts Not_show.
		process.importance = RunningAppProcessInfo.IMPORTANCE_CACHED;
		shadowOf((ActivityManager) playing.getSystemService(Context.ACTIVITY_SERVICE))
				.setProcesses(List.of(process));
		playingScreen.pause().stop();
		idle();
		NotificationManager nm = (NotificationManager) playing.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification shown = shadowOf(nm).getAllNotifications().get(0);
		assertEquals("Tokyo Sample FM", shadowOf(shown).getContentText());
		// Tapping the notification reopens MyRadioTab, the launcher entry, not the playing screen.
		assertEquals(MyRadioTab.class.getName(),
				shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());

		// Back in the foreground, restarting the screen broadcasts Not_cancel, and no notification
		// is left.
		process.importance = RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
		playingScreen.restart().resume();
		idle();
		assertEquals(0, shadowOf(nm).size());
	}
}
