/*
 * Robolectric tests for the filter flow. Settings checkboxes, the image chooser dialog, the
 * ACTION_TOGGLE_FILTER broadcast and the notification's content intent start or stop
 * PeepGuardService. They also flip the stored enable-filter flag and post or cancel notification
 * id 1. Service tests read the system overlay windows from the shadow window manager to check
 * image alpha, top-left pixel colour and the rebuild on configuration change. Helpers drain the
 * main looper after each action, so posted work has run before the assertions.
 */
package com.calrevel.decofilterL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FilterJobsTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
	private final NotificationManager notifications = (NotificationManager)app.getSystemService(Context.NOTIFICATION_SERVICE);
	/**
	 * Set by open(); tap and chooseImage read it, so open() must be called first.
	 */
	private ConfigurationActivity activity;

	private void open() {
		activity = Robolectric.buildActivity(ConfigurationActivity.class).setup().get();
	}

	/** Taps the row of the settings list that holds the preference under this key. */
	private Preference tap(int keyId) {
		Preference preference = activity.findPreference(app.getString(keyId));
		// The preference's order is passed as the list position, so this relies on each row's
		// position matching its order.
		activity.getListView().performItemClick(null, preference.getOrder(), 0);
		shadowOf(Looper.getMainLooper()).idle();
		return preference;
	}

	/** Opens the image list and picks the entry at this index. */
	private Preference chooseImage(int index) {
		Preference image = tap(R.string.key_choose_image);
		((AlertDialog)ShadowAlertDialog.getLatestDialog()).getListView().performItemClick(null, index, index);
		shadowOf(Looper.getMainLooper()).idle();
		return image;
	}

	private boolean filterFlag() {
		// An unset key reads as false, so a missing flag counts as off.
		return prefs.getBoolean(app.getString(R.string.key_enable_filter), false);
	}

	private ServiceController<PeepGuardService> startService() {
		// Only onCreate runs, so the overlay checks rely on what creation and the drained looper
		// set up.
		ServiceController<PeepGuardService> controller = Robolectric.buildService(PeepGuardService.class).create();
		shadowOf(Looper.getMainLooper()).idle();
		return controller;
	}

	/** The system overlay windows, leaving out the settings screen's own window. */
	private List<View> windows() {
		List<View> views = new ArrayList<>(((ShadowWindowManagerImpl)shadowOf((WindowManager)app.getSystemService(Context.WINDOW_SERVICE))).getViews());
		// Drops every window of another type, such as the activity's own window, leaving only
		// overlays.
		views.removeIf(view -> ((WindowManager.LayoutParams)view.getLayoutParams()).type != WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY);
		return views;
	}

	private ImageView overlayImage() {
		List<View> views = windows();
		// Exactly one overlay is required, so a window left behind after a rebuild fails here.
		assertEquals(1, views.size());
		return (ImageView)((ViewGroup)views.get(0)).getChildAt(0);
	}

	private int overlayColour() {
		// Masking with 0xffffff drops the alpha byte, so a pixel 0xFF2E7D32 compares as 0x2E7D32.
		return ((BitmapDrawable)overlayImage().getDrawable()).getBitmap().getPixel(0, 0) & 0xffffff;
	}

	private void assertNotification(int icon, int title) {
		Notification notification = shadowOf(notifications).getNotification(1);
		assertEquals(icon, notification.icon);
		assertEquals(app.getString(title), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		int flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
		// Masking with both flags checks that both are set while ignoring any others.
		assertEquals(flags, notification.flags & flags);
	}

	@Test
	public void checkingFilterStartsServiceStoresFlagAndRepostsNotification() {
		open();
		// The status-bar checkbox goes first so a notification exists for the filter tap to
		// repost.
		tap(R.string.key_enable_status_bar);
		tap(R.string.key_enable_filter);
		assertNotification(R.drawable.task_icon_on, R.string.notification_title_on);

		// getNextStartedService takes the intent off the shadow's queue, so each call sees the
		// next start.
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(PeepGuardService.class.getName(), started.getComponent().getClassName());
		assertTrue(filterFlag());

		tap(R.string.key_enable_filter);
		assertEquals(PeepGuardService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertFalse(filterFlag());
		assertNotification(R.drawable.task_icon_off, R.string.notification_title_off);
	}

	@Test
	public void toggleWithoutExtrasStopsService() {
		// The flag starts on and the toggle intent carries no extras; the expected result is a
		// stop, a cleared flag and no notification id 1.
		prefs.edit().putBoolean(app.getString(R.string.key_enable_filter), true).commit();
		app.sendBroadcast(new Intent("com.calrevel.decofilterL.ACTION_TOGGLE_FILTER"));
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(PeepGuardService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertFalse(filterFlag());
		assertNull(shadowOf(notifications).getNotification(1));
	}

	@Test
	public void serviceShowsStoredImageAtTransparencyAndRebuildsOnConfigurationChange() {
		// Transparency 40 and image "4" are stored before the service starts; the test expects
		// alpha 128 for this transparency.
		prefs.edit().putInt(app.getString(R.string.key_choose_transparency), 40)
				.putString(app.getString(R.string.key_choose_image), "4").commit();
		ServiceController<PeepGuardService> service = startService();

		assertEquals(128, overlayImage().getImageAlpha());
		assertEquals(0x7B1FA2, overlayColour());

		// The first window is kept so the check after the configuration change can prove a new
		// view replaced it.
		View first = windows().get(0);
		service.get().onConfigurationChanged(new Configuration());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(128, overlayImage().getImageAlpha());
		assertNotSame(first, windows().get(0));

		service.destroy();
		assertTrue(windows().isEmpty());
	}

	@Test
	public void choosingImageSetsSummaryAndRefreshesOverlayOnlyWhileFilterOn() {
		open();
		Preference image = chooseImage(1);
		assertEquals("Blue", image.getSummary());
		// With the filter off, choosing an image must send no broadcast.
		assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());

		// The flag is stored and the service started before the second choice, so the refresh
		// reaches a live overlay.
		prefs.edit().putBoolean(app.getString(R.string.key_enable_filter), true).commit();
		startService();
		chooseImage(2);
		assertEquals("Green", image.getSummary());
		assertEquals(0x2E7D32, overlayColour());
	}

	@Test
	public void statusBarCheckboxPostsAndCancelsNotification() {
		open();
		tap(R.string.key_enable_status_bar);
		assertNotification(R.drawable.task_icon_off, R.string.notification_title_off);

		tap(R.string.key_enable_status_bar);
		assertNull(shadowOf(notifications).getNotification(1));
	}

	@Test
	public void tappingNotificationFlipsFilter() throws Exception {
		open();
		tap(R.string.key_enable_status_bar);
		// Firing the PendingIntent and draining the looper delivers the notification tap.
		shadowOf(notifications).getNotification(1).contentIntent.send();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(PeepGuardService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertTrue(filterFlag());
		assertNotification(R.drawable.task_icon_on, R.string.notification_title_on);
	}
}
