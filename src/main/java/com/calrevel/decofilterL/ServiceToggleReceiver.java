/*
 * Receives the toggle broadcast, which the settings screen and the notification's tap action both
 * send. It starts or stops the overlay service to match the ENABLE_FILTER extra. It then saves
 * that value as the filter switch, and when ENABLED_STATUS_BAR is set it forwards a notification
 * update with the same state.
 */
package com.calrevel.decofilterL;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.util.Log;

public class ServiceToggleReceiver extends BroadcastReceiver {
	private final String tag = getClass().getSimpleName();
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d(tag, "Received ACTION_TOGGLE_FILTER");
		
		// Missing extras count as false, so a toggle intent without extras stops the service.
		boolean isOnFilter = intent.getBooleanExtra("ENABLE_FILTER", false);
		boolean isOnStatusBar = intent.getBooleanExtra("ENABLED_STATUS_BAR", false);
		
		Intent service = new Intent(context, PeepGuardService.class);
		if (isOnFilter) {
			context.startService(service);
		} else {
			context.stopService(service);
		}
		
		// Update preference
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(context.getString(R.string.key_enable_filter), isOnFilter).commit();
		
		// Update status bar
		if (isOnStatusBar) {
			Intent toggleNotification = new Intent("com.calrevel.decofilterL.ACTION_UPDATE_NOTIFICATION");
			toggleNotification.putExtra("ENABLE_FILTER", isOnFilter);
			Log.d(tag, "Sent com.calrevel.decofilterL.ACTION_UPDATE_NOTIFICATION");
			context.sendBroadcast(toggleNotification);
		}
		
	}
}
