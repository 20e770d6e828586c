/*
 * Checks the game-over path through the shared base class. A fly that stays landed starts a
 * countdown, shown by indicator sprites and a blinking warning overlay. The game scene then gives
 * way to the game-over scene, which shows the final score and has buttons for the leaderboards, a
 * replay and the main menu. Time passes only through idle calls on the main looper, so each
 * asserted moment is the sum of the idle steps before it.
 */
package com.syleno.games.action.ninjacockroach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;

import com.scoreloop.client.android.ui.LeaderboardsScreenActivity;
import com.scoreloop.client.android.ui.PostScoreOverlayActivity;
import com.syleno.games.action.ninjacockroach.gameelements.NinjaFlySprite;
import com.syleno.games.action.ninjacockroach.scene.GameScene;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** J4 and J8: a landed fly ends the game, and the game-over screen's buttons. */
public class GameOverTest extends GameTestBase {
	@Test
	public void aFlyStayingLandedEndsTheGameFourSecondsLaterWithTheScoreSubmitted() {
		play();
		// Killing the first fly earns the 10 points that the game-over screen shows later, and a
		// later fly is the one that lands.
		tap(Values.enemyPoolArray.get(0));
		waitForLanding();
		// At 1.1 s after the landing, the third indicator is already hidden and the first is still
		// shown.
		idle(1100);
		assertFalse(activity.mGameOverIndicator3Sprite.isVisible());
		assertTrue(activity.mGameOverIndicator1Sprite.isVisible());
		// The overlay is sampled now and again 300 ms later, and the two samples must differ, so
		// the overlay blinks.
		final boolean warning = activity.mWarningOverlaySprite.isVisible();
		idle(300);
		assertTrue(warning != activity.mWarningOverlaySprite.isVisible());
		// At 1.1 + 0.3 + 2.4 = 3.8 s after the landing the game scene is still shown, and at 4.3 s
		// the game-over scene is, so the game ends between those two moments.
		idle(2400);
		assertSame(activity.mGameScene, activity.mMainScene.getChildScene());
		idle(500);

		assertSame(activity.mGameOverScene, activity.mMainScene.getChildScene());
		assertEquals("Score: 10", activity.mFinalScore.getText());
		// The score text is centred on the stage to within one pixel: its x plus half its width
		// equals half the stage width.
		assertEquals(Values.stageWidth / 2f, activity.mFinalScore.getX() + activity.mFinalScore.getWidth() / 2, 1);
		// A progress dialog was shown and has already been dismissed, and the post-score overlay
		// has started, so the score was submitted within the idle time.
		final Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading instanceof ProgressDialog);
		assertTrue(shadowOf(loading).hasBeenDismissed());
		assertEquals(PostScoreOverlayActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void killingTheLandedFliesInTimeCancelsTheGameOver() {
		play();
		final NinjaFlySprite fly = waitForLanding();
		// At 2.9 s after the landing, the countdown has hidden the second indicator.
		idle(2900);
		assertFalse(activity.mGameOverIndicator2Sprite.isVisible());
		tap(fly);
		assertTrue(fly.mIsDead);
		// The landed fly is killed before the 4 s mark, and killFliesFor then keeps every newer
		// fly dead for 2 s, so no new landing restarts the countdown.
		killFliesFor(2000);
		assertSame(activity.mGameScene, activity.mMainScene.getChildScene());
		assertTrue(activity.mGameOverIndicator2Sprite.isVisible());
		assertTrue(activity.mGameOverIndicator3Sprite.isVisible());
		assertFalse(activity.mWarningOverlaySprite.isVisible());
	}

	@Test
	public void theGameOverButtonsOpenTheLeaderboardsRetryAndExit() {
		play();
		waitForLanding();
		// 4.5 s after the landing is past the end seen in the first test.
		idle(4500);
		assertSame(activity.mGameOverScene, activity.mMainScene.getChildScene());
		// The queue of started intents is cleared, so each read below returns the intent started
		// by the tap just before it.
		shadowOf(activity).clearNextStartedActivities();

		tapButton(Values.localHighscoreButtonPositionX, Values.localHighscoreButtonPositionY);
		final Intent local = shadowOf(activity).getNextStartedActivity();
		assertEquals(LeaderboardsScreenActivity.class.getName(), local.getComponent().getClassName());
		// The local board is opened with the leaderboard extra set to 3, and the global board is
		// opened without that extra.
		assertEquals(3, local.getIntExtra("leaderboard", 0));
		tapButton(Values.globalHighscoreButtonPositionX, Values.globalHighscoreButtonPositionY);
		final Intent global = shadowOf(activity).getNextStartedActivity();
		assertEquals(LeaderboardsScreenActivity.class.getName(), global.getComponent().getClassName());
		assertFalse(global.hasExtra("leaderboard"));

		final GameScene endedGame = activity.mGameScene;
		// On the game-over scene, the profile button's position acts as the retry button: a new
		// GameScene replaces the ended one.
		tapButton(Values.profileButtonPositionX, Values.profileButtonPositionY);
		assertNotSame(endedGame, activity.mGameScene);
		assertSame(activity.mGameScene, activity.mMainScene.getChildScene());
		idle(1200);
		// 1.2 s after the retry a fresh game runs with one fly, just as after play().
		assertEquals(Values.GAME_STATE_STARTED, Values.gameState);
		assertEquals(1, Values.enemyPoolArray.size());

		waitForLanding();
		idle(4500);
		// The second game has ended, and the exit button's position returns the player to the main
		// menu.
		tapButton(Values.exitButtonPositionX, Values.exitButtonPositionY);
		assertSame(activity.mMainMenueScene, activity.mMainScene.getChildScene());
	}
}
