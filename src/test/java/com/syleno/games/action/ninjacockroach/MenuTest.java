/*
 * Taps the main menu's buttons, and the feedback area during play, and checks the dialog or the
 * started intent each tap produces, read through Robolectric shadows of the activity and of
 * AlertDialog.
 */
package com.syleno.games.action.ninjacockroach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.scoreloop.client.android.ui.LeaderboardsScreenActivity;
import com.scoreloop.client.android.ui.ProfileScreenActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** J9 and J10: the main menu's buttons, and feedback from the game. */
public class MenuTest extends GameTestBase {
	/**
	 * Each call takes the oldest intent that has not yet been read, so it returns the intent
	 * started by the tap just before it.
	 */
	private Intent nextStarted() {
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void theMainMenuButtonsOpenTheirScreens() {
		// No play() is needed here, because the main menu is on screen after launch.
		tapButton(Values.instructionButtonPositionX, Values.instructionButtonPositionY);
		final AlertDialog howTo = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(howTo.isShowing());
		assertEquals(activity.getString(R.string.instruction), shadowOf(howTo).getMessage().toString());
		// Closing the instructions dialog before the next taps keeps it from staying open over the
		// menu.
		howTo.dismiss();

		tapButton(Values.profileButtonPositionX, Values.profileButtonPositionY);
		assertEquals(ProfileScreenActivity.class.getName(), nextStarted().getComponent().getClassName());
		tapButton(Values.localHighscoreButtonPositionX, Values.localHighscoreButtonPositionY);
		final Intent local = nextStarted();
		assertEquals(LeaderboardsScreenActivity.class.getName(), local.getComponent().getClassName());
		// The local board carries the leaderboard extra 3; the global board is checked only for
		// the activity it opens.
		assertEquals(3, local.getIntExtra("leaderboard", 0));
		tapButton(Values.globalHighscoreButtonPositionX, Values.globalHighscoreButtonPositionY);
		assertEquals(LeaderboardsScreenActivity.class.getName(), nextStarted().getComponent().getClassName());
		tapButton(Values.moreAppsButtonPositionX, Values.moreAppsButtonPositionY);
		final Intent store = nextStarted();
		// "More apps" opens a view intent with a market URI.
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market", store.getData().getScheme());

		tapButton(Values.exitButtonPositionX, Values.exitButtonPositionY);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void feedbackIsHandedToAMailAppWithTheAppNameInTheSubject() {
		play();
		// Taps the centre of the feedback area while a game runs.
		tap(Values.feedbackX + Values.feedbackWidth / 2f, Values.feedbackY + Values.feedbackHeight / 2f);
		final AlertDialog feedback = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(feedback.isShowing());
		((EditText) shadowOf(feedback).getView()).setText("More levels please");
		feedback.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the tasks posted by the click before the started intent is read.
		idle(0);

		final Intent mail = nextStarted();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		// The URI is decoded first, so the subject and body can be matched as plain text.
		final String uri = Uri.decode(mail.getDataString());
		assertTrue(uri, uri.startsWith("mailto:"));
		assertTrue(uri, uri.contains("subject=Feedback on " + activity.getString(R.string.app_name)));
		assertTrue(uri, uri.contains("body=More levels please"));
	}
}
