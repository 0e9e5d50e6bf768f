/*
 * A transparency change only asks the activity for an overlay update, and the receiver reads the
 * percentage from preferences.
 */
package com.calrevel.decofilterL;

import android.preference.Preference;

class TransparencyListener implements Preference.OnPreferenceChangeListener {
	final ConfigurationActivity activity;

	TransparencyListener(ConfigurationActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		activity.sendFilterUpdate();
		return true;
	}
}
