/*
 * Shows the settings screen, loads the saved filter and status-bar switches into two
 * package-visible fields, and attaches a change listener to four preferences each time the screen
 * resumes. The listeners in this package read and write those fields and call sendFilterUpdate,
 * which broadcasts an overlay update request only when the stored filter switch is on. The options
 * menu opens a chooser for a URL taken from resources, or shows a feedback dialog. The first
 * resume also places an ad view into a container from the layout.
 */
package com.calrevel.decofilterL;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.calrevel.feedback.FeedbackDialog;
import com.calrevel.preference.SeekBarPreference;
import com.brirovia.adlibs.openxad.OpenXAdView;

public class ConfigurationActivity extends PreferenceActivity {
	private final String tag = getClass().getSimpleName();
	/**
	 * Cached filter switch, read in onCreate and rewritten by FilterEnableListener;
	 * StatusBarListener sends it as the ENABLE_FILTER extra of the notification update.
	 */
	boolean filterEnabled;
	/**
	 * Cached status-bar switch, rewritten by StatusBarListener and read by FilterEnableListener to
	 * decide whether to also refresh the notification.
	 */
	boolean statusBarEnabled;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		/* Initialize view */
		setContentView(R.layout.configuration);
		addPreferencesFromResource(R.xml.preference);
		
		// Both switches default to false when they have never been saved.
		filterEnabled = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean(getString(R.string.key_enable_filter), false);
		statusBarEnabled = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean(getString(R.string.key_enable_status_bar), false);
	}


	@Override
	protected void onResume() {
		super.onResume();

		/* Initialize components */
		CheckBoxPreference enableFilter = (CheckBoxPreference)findPreference(getString(R.string.key_enable_filter));
		 enableFilter.setOnPreferenceChangeListener(new FilterEnableListener(this));

		CheckBoxPreference enableStatusBar = (CheckBoxPreference)findPreference(getString(R.string.key_enable_status_bar));
		enableStatusBar.setOnPreferenceChangeListener(new StatusBarListener(this));

		ListPreference chooseImage = (ListPreference)findPreference(getString(R.string.key_choose_image));
		// findIndexOfValue turns the stored value into its position, and the entry at that
		// position becomes the visible summary.
		chooseImage.setSummary(chooseImage.getEntries()[chooseImage.findIndexOfValue(chooseImage.getValue())]);
		chooseImage.setOnPreferenceChangeListener(new ImageChoiceListener(this, chooseImage));

		SeekBarPreference chooseTransparency = (SeekBarPreference)findPreference(getString(R.string.key_choose_transparency));
		chooseTransparency.setOnPreferenceChangeListener(new TransparencyListener(this));


		// Ad banner, set up on the first resume only: onResume runs again each time the screen returns
		ViewGroup openxadlayout = (ViewGroup) findViewById(R.id.openxad);
		if (openxadlayout.getChildCount() > 0) {
			return;
		}
		new com.brirovia.adlibs.openxad.f(this).a(getPackageName(), this, 33, false);
		LinearLayout layout = new LinearLayout(this);
		layout.addView(new OpenXAdView(this, null));
		
		openxadlayout.addView(layout);
		
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intent intent;
		switch (item.getItemId()) {
		case R.id.menu_more_apps:
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.more_apps_url)));
			startActivity(Intent.createChooser(intent, getString(R.string.dialog_pick_operation)));
			break;
		case R.id.menu_feedback:
			FeedbackDialog dialog = new FeedbackDialog(this);
			dialog.show();
			break;
		default:
			break;
		}
		
		// Both handled items still reach the superclass, and its result is what this method
		// returns.
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Reads the filter switch from shared preferences rather than from the cached field, and
	 * broadcasts only when that saved value is true, so no overlay update is requested while the
	 * filter is off.
	 */
	final void sendFilterUpdate() {
		CheckBoxPreference enableFilter = (CheckBoxPreference)findPreference(getString(R.string.key_enable_filter));
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		if (prefs.getBoolean(enableFilter.getKey(), false)) {
			Intent intent = new Intent("com.calrevel.decofilterL.ACTION_UPDATE_FILTER");
			sendBroadcast(intent);
		}
	}
}
