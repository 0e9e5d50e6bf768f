/*
 * Dialog button handler that only closes the dialog; it serves as the feedback dialog's cancel
 * button.
 */
package com.calrevel.feedback;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {
	DismissListener() {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
