/*
 * Posts or replaces a persistent notification under id 1, with an icon and title that show whether
 * the filter is on. Tapping it sends the toggle broadcast with the opposite filter state and the
 * status-bar flag set. ServiceToggleReceiver then flips the service and sends this receiver a
 * fresh update.
 */
package com.calrevel.decofilterL;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class UpdateNotificationReceiver extends BroadcastReceiver {
	private final String tag = getClass().getSimpleName();

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d(tag, "Received ACTION_UPDATE_NOTIFICATION");

		boolean isOnFilter = intent.getBooleanExtra("ENABLE_FILTER", false);

		int currentIcon = isOnFilter ? R.drawable.task_icon_on : R.drawable.task_icon_off;

		long when = System.currentTimeMillis();
		Notification notification = new Notification(currentIcon, null, when);
		// Ongoing and no-clear keep the notification from being swiped away, so only cancelling it
		// by id removes it.
		notification.flags |= Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;

		Intent toggleFilterIntent = new Intent("com.calrevel.decofilterL.ACTION_TOGGLE_FILTER");
		toggleFilterIntent.putExtra("ENABLE_FILTER", !isOnFilter);
		toggleFilterIntent.putExtra("ENABLED_STATUS_BAR", true);
		// FLAG_CANCEL_CURRENT replaces any earlier pending intent for this action, so a tap always
		// carries the newest inverted state.
		PendingIntent toggleFilterPendingIntent = PendingIntent.getBroadcast(context, 0, toggleFilterIntent, PendingIntent.FLAG_CANCEL_CURRENT);

		String title = context.getString(isOnFilter ? R.string.notification_title_on : R.string.notification_title_off);
		String text = "";

		notification.setLatestEventInfo(context, title, text, toggleFilterPendingIntent);

		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.notify(1, notification);
	}
}
