/*
 * Builds a confirmation alert once in the constructor and shows it on request. Its message embeds
 * the feedback address. The positive button hands off to FeedbackMailListener, and the negative
 * button just dismisses the dialog.
 */
package com.calrevel.feedback;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import com.calrevel.decofilterL.R;

public class FeedbackDialog {
	Dialog dialog;

	public FeedbackDialog(Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(R.string.menu_feedback_confirm_title)
			.setMessage(context.getString(R.string.menu_feedback_confirm_text,
						context.getString(R.string.feedback_mailto)))
			.setPositiveButton(R.string.menu_feedback_confirm_positive,
								new FeedbackMailListener(context))
			.setNegativeButton(R.string.menu_feedback_confirm_cancel,
								new DismissListener());
		dialog = builder.create();
	}

	public void show() {
		dialog.show();
	}
}
