/*
 * Handles a change of the filter switch. It stores the new value in the activity's field and
 * broadcasts a toggle request that carries both switches. When the status bar is enabled, it also
 * sends a notification update with the new filter state.
 */
package com.calrevel.decofilterL;

import android.content.Intent;
import android.preference.Preference;

class FilterEnableListener implements Preference.OnPreferenceChangeListener {
	final ConfigurationActivity activity;

	FilterEnableListener(ConfigurationActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		// The cast assumes a CheckBoxPreference, whose new value is a Boolean.
		activity.filterEnabled = (Boolean)newValue;

		Intent intent = new Intent("com.calrevel.decofilterL.ACTION_TOGGLE_FILTER");
		intent.putExtra("ENABLE_FILTER", activity.filterEnabled);
		intent.putExtra("ENABLED_STATUS_BAR", activity.statusBarEnabled);
		activity.sendBroadcast(intent);

		if (activity.statusBarEnabled) {
			intent = new Intent("com.calrevel.decofilterL.ACTION_UPDATE_NOTIFICATION");
			intent.putExtra("ENABLE_FILTER", activity.filterEnabled);
			activity.sendBroadcast(intent);
		}

		return true;
	}
}
