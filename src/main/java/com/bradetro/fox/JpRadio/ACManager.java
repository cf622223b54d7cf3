package com.bradetro.fox.JpRadio;

import android.app.Activity;

import com.galtato.lingsPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open activities, one list for all instances, so that one can be closed alone or the
 * whole app ended.
 */
public class ACManager {
	/**
	 * Static, so every new ACManager() adds to and ends the same list of activities.
	 */
	private static List<Activity> activities = new ArrayList<Activity>();

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	public void exitCurrent(Activity activity) {
		activity.finish();
		activities.remove(activity);
	}

	/**
	 * Ends the app, as the sleep timer does when its time runs out: playback stops and every
	 * activity held finishes. The timer is spent, so a later start is not ended by it again.
	 */
	public void exit(Activity activity) {
		MyRadioTab.exit = true;
		MyRadioTab.isSleep = false;
		((lingsPlayer) activity.getApplicationContext()).stop();
		for (Activity a : activities) {
			a.finish();
		}
		// Emptied, so activities started after an exit are tracked afresh.
		activities.clear();
	}
}
