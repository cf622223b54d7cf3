package com.bradetro.fox.JpRadio;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Display;
import android.widget.TabHost;

/**
 * The app's start: the Home tab (RootActivity, its activity group) and the Favourite tab
 * (FavActivity), and the state that the screens share.
 */
@SuppressWarnings("deprecation")
public class MyRadioTab extends TabActivity {
	static boolean exit = false;
	static boolean isPlay = false;
	static boolean isSleep = false;
	/** The station now playing; "" for none. */
	static String title = "";
	/** Sleep timer seconds, -1 for none. */
	static int recLen = -1;
	/** The window size that AdaptScreen scales its 320x480 layout to. */
	static int windW;
	static int windH;
	/**
	 * The latest created instance; MPP and execAdsAction use it, so they need onCreate to have run
	 * first.
	 */
	private static MyRadioTab tab;
	private static final int NOTIFICATION_ID = 1;

	/**
	 * BaseActivity's broadcasts: Not_show when the app leaves the foreground, Not_cancel when it
	 * comes back.
	 */
	private BroadcastReceiver notifier = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			// Only Not_show and Not_cancel are registered, so every other action here is
			// Not_cancel.
			if (intent.getAction().equals(getString(R.string.Not_show))) {
				// MAIN with LAUNCHER, so the notification's tap matches the launcher's intent for
				// this activity.
				Intent back = new Intent(MyRadioTab.this, MyRadioTab.class)
						.setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
				// One fixed id: each Not_show replaces the notification, and Not_cancel removes
				// that one. FLAG_UPDATE_CURRENT keeps one pending intent, updated each time.
				nm.notify(NOTIFICATION_ID, new Notification.Builder(MyRadioTab.this)
						.setSmallIcon(R.drawable.icon)
						.setContentTitle(getString(R.string.app_name))
						.setContentText(title)
						.setContentIntent(PendingIntent.getActivity(MyRadioTab.this, 0, back,
								PendingIntent.FLAG_UPDATE_CURRENT))
						.getNotification());
			} else {
				nm.cancel(NOTIFICATION_ID);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tab = this;
		Display display = getWindowManager().getDefaultDisplay();
		// Read once, at creation of the tab activity.
		windW = display.getWidth();
		windH = display.getHeight();

		TabHost tabHost = getTabHost();
		tabHost.addTab(tabHost.newTabSpec("Home")
				.setIndicator("Home", getResources().getDrawable(R.drawable.tab_root))
				.setContent(new Intent(this, RootActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("Favourite")
				.setIndicator("Favourite", getResources().getDrawable(R.drawable.tab_fav))
				.setContent(new Intent(this, FavActivity.class)));
		// Held in ACManager so that the sleep timer's exit finishes the tabs as well.
		new ACManager().addActivity(this);

		IntentFilter filter = new IntentFilter(getString(R.string.Not_show));
		filter.addAction(getString(R.string.Not_cancel));
		registerReceiver(notifier, filter);
	}

	@Override
	protected void onDestroy() {
		// Paired with the registration in onCreate.
		unregisterReceiver(notifier);
		super.onDestroy();
	}

	/** The Favourite tab's back: returns to the Home tab. */
	static void MPP() {
		tab.getTabHost().setCurrentTab(0);
	}

	/** Starts a station's PlayingActivity from the tab activity. */
	static void execAdsAction(Intent intent) {
		tab.startActivity(intent);
	}
}
