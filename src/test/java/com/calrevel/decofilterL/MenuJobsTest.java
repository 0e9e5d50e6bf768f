/*
 * Robolectric tests for the options menu. The more-apps item and the feedback dialog's positive
 * button each start a chooser titled dialog_pick_operation, wrapping a VIEW intent for the store
 * URL or a SENDTO mail intent. The negative button must close the dialog without starting any
 * activity.
 */
package com.calrevel.decofilterL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest {
	/**
	 * JUnit makes a new instance for each test method, so every test gets its own freshly built
	 * activity.
	 */
	private final ConfigurationActivity activity = Robolectric.buildActivity(ConfigurationActivity.class).setup().get();

	/** Picks an item of the menu that the screen inflates. */
	private void pick(int itemId) {
		// The screen inflates its items into this Robolectric menu; a true return means the menu
		// would be shown.
		RoboMenu menu = new RoboMenu(activity);
		assertTrue(activity.onCreateOptionsMenu(menu));
		activity.onOptionsItemSelected(menu.findItem(itemId));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The intent offered by the chooser that the screen started last, after checking its title. */
	private Intent chosen() {
		// Taking the next started activity removes it from the shadow's queue, so each call reads
		// a new start.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(activity.getString(R.string.dialog_pick_operation), chooser.getStringExtra(Intent.EXTRA_TITLE));
		// The wrapped intent travels in EXTRA_INTENT.
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	@Test
	public void moreAppsOpensChooserForStorePage() {
		pick(R.id.menu_more_apps);

		Intent view = chosen();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(activity.getString(R.string.more_apps_url), view.getDataString());
	}

	@Test
	public void feedbackDialogMailsOrDismisses() {
		pick(R.id.menu_feedback);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		String address = activity.getString(R.string.feedback_mailto);
		assertEquals(activity.getString(R.string.menu_feedback_confirm_title), shadowOf(dialog).getTitle().toString());
		assertTrue(shadowOf(dialog).getMessage().toString().contains(address));

		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent mail = chosen();
		// The subject is the feedback_subject string formatted with the app name.
		String subject = activity.getString(R.string.feedback_subject, activity.getString(R.string.app_name));
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		// The data string is compared literally as mailto, address, ?subject= and subject joined
		// without encoding.
		assertEquals("mailto:" + address + "?subject=" + subject, mail.getDataString());
		assertEquals(address, mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals(subject, mail.getStringExtra(Intent.EXTRA_SUBJECT));

		pick(R.id.menu_feedback);
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		// The mail chooser was already taken earlier, so null shows that the negative button
		// started nothing.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
