/*
 * Long-running service that owns the overlay window state, the drawable list and the receiver that
 * builds the overlay. On creation it registers that receiver for the update action and at once
 * broadcasts that action, so the overlay appears right away. On a configuration change it removes
 * the window, clears overlayView and repeats the same registration and broadcast, so the overlay
 * is rebuilt for the new display.
 */
package com.calrevel.decofilterL;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.IBinder;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.List;

public class PeepGuardService extends Service {
	final String tag = getClass().getSimpleName();
	BroadcastReceiver filterReceiver = new FilterUpdateReceiver(this);
	/**
	 * Null until the receiver's first update and again after each configuration change; while it
	 * is non-null, the window is attached.
	 */
	ViewGroup overlayView;
	List<Integer> filterImages = new FilterImageList();

	@Override
	public void onCreate() {
		super.onCreate();
		IntentFilter filter = new IntentFilter("com.calrevel.decofilterL.ACTION_UPDATE_FILTER");
		registerReceiver(filterReceiver, filter);
		overlayView = null;

		sendBroadcast(new Intent("com.calrevel.decofilterL.ACTION_UPDATE_FILTER"));
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		unregisterReceiver(filterReceiver);
		WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
		// The old window is removed before the field is cleared, so it does not stay on screen
		// once the receiver builds a new one.
		if (overlayView != null) wm.removeView(overlayView);
		overlayView = null;
		IntentFilter filter = new IntentFilter("com.calrevel.decofilterL.ACTION_UPDATE_FILTER");
		registerReceiver(filterReceiver, filter);

		sendBroadcast(new Intent("com.calrevel.decofilterL.ACTION_UPDATE_FILTER"));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The receiver is unregistered first, so no later update can rebuild the overlay after it
		// is removed.
		unregisterReceiver(filterReceiver);
		WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
		if (overlayView != null) wm.removeView(overlayView);
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not offered; the service is only started and stopped.
		return null;
	}
}
