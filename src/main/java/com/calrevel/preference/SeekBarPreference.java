/*
 * Builds a preference row that stacks the standard preference view above a SeekBar with range 0 to
 * 90, and keeps the chosen position in `value` and in shared preferences as an int.
 * onSetInitialValue seeds `value` from the persisted int or from the XML default that
 * onGetDefaultValue reads. onBindView then pushes `value` into the bar and registers this object
 * as its listener. Each user drag must pass callChangeListener before it is stored.
 */
package com.calrevel.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * A preference that shows a SeekBar from 0 to 90 under its title and stores the chosen value as
 * an int.
 */
public class SeekBarPreference extends Preference implements SeekBar.OnSeekBarChangeListener {
	private static final int MAX = 90;
	/**
	 * Mirrors the persisted int; onBindView copies it into the bar, and a refused drag restores
	 * the bar from it.
	 */
	private int value;

	public SeekBarPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected View onCreateView(ViewGroup parent) {
		LinearLayout layout = new LinearLayout(getContext());
		layout.setOrientation(LinearLayout.VERTICAL);
		// The inherited view becomes child 0 and the bar child 1; onBindView finds the bar by that
		// index.
		layout.addView(super.onCreateView(parent));
		SeekBar seekBar = new SeekBar(getContext());
		seekBar.setMax(MAX);
		layout.addView(seekBar);
		return layout;
	}

	@Override
	protected void onBindView(View view) {
		super.onBindView(view);
		// `view` is the LinearLayout from onCreateView, so child 1 is the SeekBar; reordering the
		// children there breaks this cast.
		SeekBar seekBar = (SeekBar)((ViewGroup)view).getChildAt(1);
		seekBar.setProgress(value);
		seekBar.setOnSeekBarChangeListener(this);
	}

	@Override
	protected Object onGetDefaultValue(TypedArray a, int index) {
		// Without a default attribute this yields 0.
		return a.getInt(index, 0);
	}

	@Override
	protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
		// On restore the current field value is the fallback if nothing is stored; otherwise the
		// default is written at once, so a fresh install already has a stored int.
		value = restorePersistedValue ? getPersistedInt(value) : (Integer)defaultValue;
		if (!restorePersistedValue) persistInt(value);
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Calls to setProgress, from binding or from the revert below, arrive with fromUser false
		// and stop here, so they are neither persisted nor re-checked.
		if (!fromUser) return;
		// The change listener may refuse the value; the bar then goes back to the stored one.
		if (callChangeListener(progress)) {
			value = progress;
			persistInt(progress);
		} else {
			seekBar.setProgress(value);
		}
	}

	/**
	 * Tracking callbacks are required by the listener interface; storing happens per progress step
	 * instead.
	 */
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
