/*
 * Keeps the image list's summary in step with a new choice and asks the activity to push an
 * overlay update.
 */
package com.calrevel.decofilterL;

import android.preference.ListPreference;
import android.preference.Preference;

class ImageChoiceListener implements Preference.OnPreferenceChangeListener {
	final ConfigurationActivity activity;
	private final ListPreference preference;

	ImageChoiceListener(ConfigurationActivity activity, ListPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}

	@Override
	public boolean onPreferenceChange(Preference thisPreference, Object newValue) {
		// The new value is looked up in the held ListPreference to find its display entry, and the
		// preference passed in receives that entry as its summary.
		thisPreference.setSummary(preference.getEntries()[preference.findIndexOfValue(newValue.toString())]);
		activity.sendFilterUpdate();
		return true;
	}
}
