/*
 * Launches the manifest's launcher activity under Robolectric and prints each preference's title
 * with its state, then the class of the view in the ad slot. It asserts nothing, so it fails only
 * when a lookup or cast throws.
 */
package com.calrevel.decofilterL;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.preference.TwoStatePreference;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host, Robolectric: opens the manifest's launcher activity and prints what
 * the screen holds. Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The class is loaded by name; asSubclass throws ClassCastException if it is not an
		// Activity.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

		System.out.println("Started " + launcher.getName());
		// The cast assumes the launcher is a PreferenceActivity.
		PreferenceScreen screen = ((PreferenceActivity)activity).getPreferenceScreen();
		for (int i = 0; i < screen.getPreferenceCount(); i++) {
			Preference preference = screen.getPreference(i);
			// Two-state preferences print checked or unchecked, others their summary, and the rest
			// their raw stored value, so a stored int 40 prints "value 40" and a missing key
			// prints "value null".
			Object state = preference instanceof TwoStatePreference
					? (((TwoStatePreference)preference).isChecked() ? "checked" : "unchecked")
					: preference.getSummary() != null ? preference.getSummary()
					: "value " + preference.getSharedPreferences().getAll().get(preference.getKey());
			System.out.println("  " + preference.getTitle() + ": " + state);
		}
		ViewGroup slot = (ViewGroup)activity.findViewById(R.id.openxad);
		// The slot's first child is the banner container, whose first child is the ad view.
		ViewGroup banner = (ViewGroup)slot.getChildAt(0);
		System.out.println("  openxad: " + banner.getChildAt(0).getClass().getName());
	}
}
