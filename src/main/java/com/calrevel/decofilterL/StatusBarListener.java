/*
 * Handles the status-bar switch. Turning it on broadcasts a notification update with the cached
 * filter state. Turning it off cancels notification id 1, the id that UpdateNotificationReceiver
 * posts under.
 */
package com.calrevel.decofilterL;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.Preference;

class StatusBarListener implements Preference.OnPreferenceChangeListener {
	final ConfigurationActivity activity;

	StatusBarListener(ConfigurationActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		activity.statusBarEnabled = (Boolean)newValue;
		if (activity.statusBarEnabled) {
			Intent intent = new Intent("com.calrevel.decofilterL.ACTION_UPDATE_NOTIFICATION");
			intent.putExtra("ENABLE_FILTER", activity.filterEnabled);
			activity.sendBroadcast(intent);
		} else {
			Context context = activity.getApplicationContext();
			NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
			notificationManager.cancel(1);
		}
		// Either way an overlay update is then requested, and sendFilterUpdate sends it only while
		// the filter is saved as on.
		activity.sendFilterUpdate();
		return true;
	}
}
