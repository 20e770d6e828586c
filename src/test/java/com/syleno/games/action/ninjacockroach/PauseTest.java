/*
 * Checks pausing through the pause button, the back and menu keys, and the activity's own pause.
 * It also checks each pause menu item that tests tap by id: 1 resumes, 2 retries, 3 shows the
 * instructions and 7 quits. While the game is paused, flies must hold still, no wave may come and
 * the music must stop; these checks rely on the idle-driven clock of the base class.
 */
package com.syleno.games.action.ninjacockroach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.SensorManager;
import android.view.KeyEvent;

import com.syleno.games.action.ninjacockroach.gameelements.NinjaFlySprite;
import com.syleno.games.action.ninjacockroach.scene.GameScene;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** J7: pausing the game, and the pause menu. */
public class PauseTest extends GameTestBase {
	@Test
	public void thePauseButtonStopsTheGameAndResumeGoesOnWhereItStopped() {
		play();
		tapPause();
		// The pause scene is set as a child of the game scene, not of the main scene, so the game
		// stays beneath it.
		assertSame(activity.mPauseScene, activity.mGameScene.getChildScene());
		assertEquals(Values.GAME_STATE_PAUSE, Values.gameState);
		assertFalse(activity.bgSound.isPlaying());
		final NinjaFlySprite fly = Values.enemyPoolArray.get(0);
		final float y = fly.getY();
		// After 3 s of pause, the fly has not moved and no second wave has come.
		idle(3000);
		assertEquals(y, fly.getY(), 0);
		assertEquals(1, Values.enemyPoolArray.size());

		tapMenuItem(1); // Resume
		// Resume removes the child scene; 2.1 s later the fly has moved down and a second wave has
		// come.
		assertEquals(null, activity.mGameScene.getChildScene());
		assertEquals(Values.GAME_STATE_STARTED, Values.gameState);
		assertTrue(activity.bgSound.isPlaying());
		idle(2100);
		assertTrue(fly.getY() > y);
		assertEquals(2, Values.enemyPoolArray.size());
	}

	@Test
	public void backMenuAndLeavingTheAppPauseAndTheMenuRetriesShowsHowToAndQuits() {
		play();
		// A killed fly is scored only about a second later, so retrying at once checks that this
		// pending score does not reach the new game, whose score is 0.
		tap(Values.enemyPoolArray.get(0)); // killed, its score still to come
		// The back key opens the pause menu instead of finishing the activity.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertSame(activity.mPauseScene, activity.mGameScene.getChildScene());
		assertFalse(activity.isFinishing());
		final GameScene pausedGame = activity.mGameScene;
		tapMenuItem(2); // Retry
		assertNotSame(pausedGame, activity.mGameScene);
		assertSame(activity.mGameScene, activity.mMainScene.getChildScene());
		idle(1200);
		assertEquals(Values.GAME_STATE_STARTED, Values.gameState);
		assertEquals(0, gameManager().mPlayerScore);

		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		assertSame(activity.mPauseScene, activity.mGameScene.getChildScene());
		tapMenuItem(3); // How to
		assertEquals(activity.getString(R.string.instruction), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		tapMenuItem(1); // Resume

		// Leaving the app pauses the game, and after returning the game stays paused until Resume
		// is tapped.
		controller.pause();
		assertSame(activity.mPauseScene, activity.mGameScene.getChildScene());
		assertEquals(Values.GAME_STATE_PAUSE, Values.gameState);
		controller.resume();
		idle(1000);
		assertSame(activity.mPauseScene, activity.mGameScene.getChildScene());
		tapMenuItem(7); // Quit
		assertSame(activity.mMainMenueScene, activity.mMainScene.getChildScene());
		// Quitting to the main menu sets the level back to 0.
		assertEquals(0, Values.gameLevel);
		controller.pause().resume();
		// After quitting and another pause and resume, the sensor manager holds exactly one
		// listener, so the accelerometer listener is not registered twice.
		assertEquals(1, shadowOf((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE)).getListeners().size());
	}

	@Test
	public void aPauseInTheFirstSecondHoldsTheStartUntilResume() {
		tapButton(Values.playButtonPositionX, Values.playButtonPositionY);
		// The pause comes 0.5 s in, before the 1.2 s that the start takes, and 1 s later there is
		// still no fly.
		idle(500);
		tapPause();
		idle(1000);
		assertEquals(Values.GAME_STATE_PAUSE, Values.gameState);
		assertEquals(0, Values.enemyPoolArray.size());
		tapMenuItem(1); // Resume
		// After Resume the held start goes on, and 5.1 s later two flies have come.
		idle(5100);
		assertEquals(2, Values.enemyPoolArray.size());
	}

	@Test
	public void resumingWithNoFlyLandedLeavesTheGameOverCountdownAlone() {
		play();
		tapPause();
		tapMenuItem(1); // Resume
		idle(1500);
		// With no fly landed, resuming must leave the countdown alone: the third indicator is
		// still shown 1.5 s later.
		assertEquals(0, gameManager().flyLanded);
		assertTrue(activity.mGameOverIndicator3Sprite.isVisible());
	}
}
