/*
 * On confirmation, opens an app chooser for a mail intent addressed to the feedback address, with
 * a subject formatted from the app name.
 */
package com.calrevel.feedback;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.calrevel.decofilterL.R;

class FeedbackMailListener implements DialogInterface.OnClickListener {
	private final Context context;

	FeedbackMailListener(Context context) {
		this.context = context;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Intent.ACTION_SENDTO);
		String mailto = context.getString(R.string.feedback_mailto);
		String subject = context.getString(
			R.string.feedback_subject, context.getString(R.string.app_name));
		// The recipient and subject go both into the mailto URI and into EXTRA_EMAIL and
		// EXTRA_SUBJECT, so a handler that reads either form gets them.
		intent.setData(Uri.parse(String.format("mailto:%s?subject=%s",
											mailto, subject)));
		intent.putExtra(Intent.EXTRA_EMAIL, new String[] { mailto });
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		// Starting an activity needs the context passed through FeedbackDialog, which here is the
		// settings activity.
		context.startActivity(Intent.createChooser(
			intent, context.getString(R.string.dialog_pick_operation)));
	}
}
