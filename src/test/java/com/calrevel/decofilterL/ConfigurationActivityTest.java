/*
 * Robolectric tests for the settings activity. They check that the manifest's launcher intent
 * resolves to ConfigurationActivity and that its screen holds four preferences, the image summary
 * and an OpenXAdView banner. They also check that a pause-to-resume cycle keeps one banner, and
 * that moving the transparency slider stores the int and sends a filter-update broadcast. State is
 * read from the application's default shared preferences, which a test may fill before launching.
 */
package com.calrevel.decofilterL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.brirovia.adlibs.openxad.OpenXAdView;
import com.calrevel.preference.SeekBarPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ConfigurationActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

	/**
	 * Fails early if the launcher entry names another class, then builds the activity with that
	 * same intent through setup().
	 */
	private ConfigurationActivity launch() {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(ConfigurationActivity.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(ConfigurationActivity.class, launch).setup().get();
	}

	@Test
	public void launcherOpensSettingsWithFourPreferencesAndAdBanner() {
		ConfigurationActivity activity = launch();

		assertEquals(4, activity.getPreferenceScreen().getPreferenceCount());
		assertEquals("Grey", activity.findPreference(app.getString(R.string.key_choose_image)).getSummary());
		// The openxad slot holds a container whose first child is the ad view, hence two
		// getChildAt steps.
		ViewGroup banner = (ViewGroup)((ViewGroup)activity.findViewById(R.id.openxad)).getChildAt(0);
		assertTrue(banner.getChildAt(0) instanceof OpenXAdView);
	}

	@Test
	public void returningToSettingsKeepsOneAdBanner() {
		ActivityController<ConfigurationActivity> controller = Robolectric.buildActivity(ConfigurationActivity.class).setup();
		// Runs the lifecycle back round to resume; a banner added again on any of these steps
		// would raise the child count above 1.
		controller.pause().stop().restart().start().resume();

		assertEquals(1, ((ViewGroup)controller.get().findViewById(R.id.openxad)).getChildCount());
	}

	@Test
	public void movingTransparencySliderStoresIntAndRefreshesFilter() {
		// The flag is stored before launch so the screen starts with the filter on.
		prefs.edit().putBoolean(app.getString(R.string.key_enable_filter), true).commit();
		ConfigurationActivity activity = launch();
		SeekBarPreference slider = (SeekBarPreference)activity.findPreference(app.getString(R.string.key_choose_transparency));
		// Nothing was stored beforehand, so 40 comes from the slider's XML default that
		// onSetInitialValue persists; -1 marks a missing key.
		assertEquals(40, prefs.getInt(slider.getKey(), -1));

		// getView builds and binds a fresh row; child 1 is the SeekBar as laid out in
		// SeekBarPreference.
		SeekBar bar = (SeekBar)((ViewGroup)slider.getView(null, activity.getListView())).getChildAt(1);
		assertEquals(90, bar.getMax());
		// The listener is called directly with fromUser true, because a plain setProgress call is
		// ignored by the preference.
		shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 70, true);

		assertEquals(70, prefs.getInt(slider.getKey(), -1));
		assertEquals("com.calrevel.decofilterL.ACTION_UPDATE_FILTER",
				shadowOf(app).getBroadcastIntents().get(0).getAction());
	}
}
