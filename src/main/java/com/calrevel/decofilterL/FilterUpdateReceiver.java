/*
 * Rebuilds the overlay from the current preferences each time the service's update broadcast
 * arrives. On the first call it creates a full-screen system-overlay window that holds one image
 * view, and stores the window's container on the service. Later calls reuse the image view at
 * child index 0. The saved transparency and image choice are then applied to that view.
 */
package com.calrevel.decofilterL;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;

class FilterUpdateReceiver extends BroadcastReceiver {
	final PeepGuardService service;

	FilterUpdateReceiver(PeepGuardService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d(service.tag, "Received UPDATE_FILTER");
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(service.getApplicationContext());
		WindowManager wm = (WindowManager)service.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		ImageView overlay;
		// PeepGuardService resets overlayView to null after a configuration change, which sends
		// the code down this branch again to build a new window.
		if (service.overlayView == null) {
			// First update: build the overlay window
			service.overlayView = new LinearLayout(service.getApplicationContext());
			overlay = new ImageView(service.getApplicationContext());
			overlay.setScaleType(ScaleType.FIT_XY);
			overlay.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 0, 0, PixelFormat.RGBA_8888));
			// The window size is the display's pixel width and height at this moment, so a new
			// screen size needs a rebuilt window.
			LayoutParams layoutParams = new LayoutParams(dm.widthPixels, dm.heightPixels,
										LayoutParams.TYPE_SYSTEM_OVERLAY,
										LayoutParams.FLAG_IGNORE_CHEEK_PRESSES |
										LayoutParams.FLAG_SCALED |
										LayoutParams.FLAG_LAYOUT_IN_SCREEN |
										LayoutParams.FLAG_NOT_TOUCH_MODAL,
										 PixelFormat.TRANSPARENT);

			service.overlayView.addView(overlay, layoutParams);
			wm.addView(service.overlayView, layoutParams);
		} else {
			overlay = (ImageView) service.overlayView.getChildAt(0);
		}

		// The stored transparency is treated as a percentage, offset by 10 and inverted onto 0 to
		// 255. For a stored 40 the sum is 50, and alpha is 255 - 12750/100 = 255 - 127 = 128. A
		// stored 90 gives 0.
		int alpha = prefs.getInt(service.getString(R.string.key_choose_transparency), service.getResources().getInteger(R.integer.transparency_default));
		alpha += 10;
		alpha = 255 - alpha * 255 / 100;
		overlay.setAlpha(alpha);

		String drawableString = prefs.getString(service.getString(R.string.key_choose_image), service.getString(R.string.image_default));
		// The stored choice is a decimal string parsed as an index into filterImages, so "2"
		// selects the third drawable. A string that is not a number makes parseInt throw
		// NumberFormatException.
		int drawable = service.filterImages.get(Integer.parseInt(drawableString));
		Bitmap bitmap = BitmapFactory.decodeResource(service.getResources(), drawable);
		overlay.setImageBitmap(bitmap);
	}
}
