package com.bradetro.fox.JpRadio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.sdksandbox.flags.FakeFeatureFlagsImpl;
import com.android.sdksandbox.flags.FeatureFlagsImpl;
import com.android.sdksandbox.flags.Flags;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** Runs the app from MyRadioTab on, as Android joins its activities. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	/**
	 * Both match media infos added in setUpHost.
	 */
	static final String TOKYO = "http://localhost:8000/tokyo";
	static final String YOKOHAMA = "http://localhost:8000/yokohama";

	@Before
	public void setUpHost() {
		// LocalActivityManager.startActivity fails on SDK 35's SDK-sandbox check in this host
		FakeFeatureFlagsImpl flags = new FakeFeatureFlagsImpl(new FeatureFlagsImpl());
		flags.setFlag(Flags.FLAG_SANDBOX_ACTIVITY_SDK_BASED_CONTEXT, false);
		ReflectionHelpers.setStaticField(Flags.class, "FEATURE_FLAGS", flags);
		// the screens' shared state outlives one test in this host
		MyRadioTab.exit = false;
		MyRadioTab.isPlay = false;
		MyRadioTab.isSleep = false;
		MyRadioTab.title = "";
		MyRadioTab.recLen = -1;
		// Every stream the tests play needs a media info here, or the shadow player has no source
		// to prepare. 600000 ms is the length.
		for (String name : new String[] { "tokyo", "yokohama", "chiba", "osaka", "kobe" }) {
			// a stream connects in half a second
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://localhost:8000/" + name),
					new MediaInfo(600000, 500));
		}
	}

	MyRadioTab startTabs() {
		// setup() takes the activity through create, start, resume and visible.
		return Robolectric.buildActivity(MyRadioTab.class).setup().get();
	}

	/** The tab host launches no content here: start the tab's activity from its spec. */
	<T extends Activity> T startTab(MyRadioTab tabs, String tag, Class<T> type) {
		Intent intent = shadowOf(shadowOf(tabs.getTabHost()).getSpecByTag(tag)).getContentAsIntent();
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The screen that the Home tab's group shows now. */
	static Activity current() {
		// RootActivity.group is static and set when Home's RootActivity starts, so call startTab
		// for Home first.
		return RootActivity.group.getLocalActivityManager().getCurrentActivity();
	}

	static ListView list(Activity screen) {
		return (ListView) ((LinearLayout) screen.findViewById(R.id.linearLayoutListView)).getChildAt(0);
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	static View row(Activity screen, int position) {
		ListView list = list(screen);
		return list.getAdapter().getView(position, null, list);
	}

	/** A long press on a row, then the context menu's delete. */
	static void delete(Activity screen, int position) {
		ListView rows = list(screen);
		// The list must be measured and laid out or it has no child views to long-press; 2000 px
		// tall holds every row.
		rows.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
		rows.layout(0, 0, 320, 2000);
		rows.showContextMenuForChild(rows.getChildAt(position));
		// Delete is the menu's first item.
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
		idle();
	}

	static void click(Activity screen, int position) {
		// A null view: the click handlers work from the position alone.
		list(screen).performItemClick(null, position, 0);
		idle();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets the stream now connecting start playing. */
	static void connect() {
		// One second outlasts the 500 ms preparation set up for every stream.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	/** Home, a region, then a station: its PlayingActivity, started as execAdsAction starts it. */
	PlayingActivity playStation(MyRadioTab tabs, int region, int station) {
		startTab(tabs, "Home", RootActivity.class);
		click(current(), 0);
		click(current(), region);
		click(current(), station);
		return startPlaying(tabs);
	}

	/** The playing screen started last. */
	ActivityController<PlayingActivity> playingScreen;

	PlayingActivity startPlaying(MyRadioTab tabs) {
		// The intent execAdsAction passed to startActivity; Robolectric only records it, so the
		// screen is built here.
		Intent intent = shadowOf(tabs).getNextStartedActivity();
		playingScreen = Robolectric.buildActivity(PlayingActivity.class, intent).setup();
		idle();
		return playingScreen.get();
	}
}
