/*
 * Checks catching and using power-ups. Power-ups appear as PowerupSprite children of the game
 * scene at times the tests do not control, so tests poll the scene in 100 ms steps, killing flies
 * throughout so that no landing ends the game, and fail after a set time. Other tests set
 * GameManager.powerUpType and call startPowerUpExpire directly, which skips the wait. Shakes are
 * accelerometer readings sent through the base class.
 */
package com.syleno.games.action.ninjacockroach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import com.syleno.games.action.ninjacockroach.gameelements.NinjaFlySprite;
import com.syleno.games.action.ninjacockroach.gameelements.PowerupSprite;
import com.syleno.games.action.ninjacockroach.gamemanagers.GameManager;

import java.util.ArrayList;

import org.junit.Test;

/** J5 and J6: catching a power-up and shaking the phone to use it. */
public class PowerUpTest extends GameTestBase {
	/** Plays, killing the flies, until a power-up crosses the screen, then taps it. */
	private PowerupSprite catchPowerUp() {
		play();
		// The bound is 12 * 20000 ms, that is 240 s of play in 100 ms steps.
		for (int t = 0; t < 12 * 20000; t += 100) {
			for (int i = 0; i < activity.mGameScene.getChildCount(); i++) {
				if (activity.mGameScene.getChild(i) instanceof PowerupSprite) {
					final PowerupSprite powerUp = (PowerupSprite) activity.mGameScene.getChild(i);
					killFliesFor(800);
					tap(powerUp);
					return powerUp;
				}
			}
			killFliesFor(100);
		}
		fail("No power-up came in 12 levels");
		return null;
	}

	@Test
	public void aTappedPowerUpIsHeldUntilItExpires() {
		final PowerupSprite powerUp = catchPowerUp();
		final GameManager gameManager = gameManager();
		// The caught type is stun or zapper, and the indicator shows tile 1 for stun and tile 0
		// for zapper.
		assertTrue(gameManager.powerUpType == GameManager.POWERUP_STUN || gameManager.powerUpType == GameManager.POWERUP_ZAPPER);
		assertEquals(gameManager.powerUpType == GameManager.POWERUP_STUN ? 1 : 0, gameManager.mPowerUpSpriteIndicator.getCurrentTileIndex());
		assertTrue(activity.mShakeIndicatorSprite.isVisible());
		// The touch area is removed at the tap, so the same power-up cannot be caught twice.
		assertFalse(activity.mGameScene.getTouchAreas().contains(powerUp));
		// The tapped power-up shrinks: it is scaled below 1 at 100 ms and detached from the scene
		// by 500 ms.
		idle(100);
		assertTrue(powerUp.getScaleX() < 1);
		idle(250);
		assertTrue(powerUp.getScaleX() >= 0);
		idle(150);
		assertFalse(attached(activity.mGameScene, powerUp));

		// The power-up is still held after 5 s and has expired by 6 s, and the shake indicator is
		// hidden again.
		killFliesFor(5000);
		assertTrue(gameManager.powerUpType != GameManager.POWERUP_NONE);
		killFliesFor(1000);
		assertEquals(GameManager.POWERUP_NONE, gameManager.powerUpType);
		assertFalse(activity.mShakeIndicatorSprite.isVisible());
	}

	@Test
	public void anUntappedPowerUpLeavesOnlyOnceOffScreenAndTakesItsTouchAreaAlong() {
		play();
		final ArrayList<PowerupSprite> seen = new ArrayList<PowerupSprite>();
		// The bound is 40 * 20000 ms, that is 800 s; every power-up seen is tracked until it
		// leaves the scene.
		for (int t = 0; t < 40 * 20000; t += 100) {
			for (int i = 0; i < activity.mGameScene.getChildCount(); i++) {
				if (activity.mGameScene.getChild(i) instanceof PowerupSprite && !seen.contains(activity.mGameScene.getChild(i))) {
					seen.add((PowerupSprite) activity.mGameScene.getChild(i));
				}
			}
			for (final PowerupSprite powerUp : seen.toArray(new PowerupSprite[0])) {
				// Gone untapped: a tapped one is scaled.
				if (!attached(activity.mGameScene, powerUp) && powerUp.getScaleX() == 1) {
					seen.remove(powerUp);
					assertFalse(activity.mGameScene.getTouchAreas().contains(powerUp));
					// One that left untapped must be fully off screen and must have lost its touch
					// area; one leaving to the right is checked and the loop goes on, and only one
					// leaving to the left ends the test.
					assertTrue(powerUp.getX() <= -powerUp.getWidth() || powerUp.getX() >= Values.stageWidth);
					if (powerUp.getX() < 0) {
						return; // one that moved left
					}
				}
			}
			killFliesFor(100);
		}
		fail("No power-up left the screen to the left in 40 levels");
	}

	@Test
	public void aShakeUsesTheCaughtPowerUpOnEveryFly() {
		catchPowerUp();
		final GameManager gameManager = gameManager();
		final int powerUp = gameManager.powerUpType;
		// Two seconds of play bring a newer fly, the last one in the pool.
		idle(2000);
		final NinjaFlySprite fly = Values.enemyPoolArray.get(Values.enemyPoolArray.size() - 1);
		final int score = Integer.parseInt(scoreText());
		// A z reading of 17 uses the power-up at once, and the phone vibrates for 200 ms.
		shake(0, 0, 17);
		assertEquals(GameManager.POWERUP_NONE, gameManager.powerUpType);
		assertFalse(activity.mShakeIndicatorSprite.isVisible());
		assertEquals(200, shadowOf(Values.vibrate).getMilliseconds());
		if (powerUp == GameManager.POWERUP_STUN) {
			// Stunned, or killed where one hitpoint was left: either way it holds still.
			assertTrue(activity.mStunSprite.isVisible());
			final float y = fly.getY();
			idle(1000);
			assertEquals(y, fly.getY(), 0);
		} else {
			// A zapper kills the fly and shows the slash background, which is hidden again between
			// 0.55 s and 1.1 s; the fly is then removed and scored.
			assertTrue(fly.mIsDead);
			assertEquals(9, activity.mNinjaRoachSprite.getCurrentTileIndex());
			assertTrue(activity.mSlashingBackground.isVisible());
			idle(550);
			assertFalse(activity.mSlashingBackground.isVisible());
			idle(550);
			assertFalse(Values.enemyPoolArray.contains(fly));
			assertTrue(Integer.parseInt(scoreText()) > score);
		}
	}

	@Test
	public void onlyAReadingOf17DuringPlayUsesThePowerUpAndOnlyOnce() {
		play();
		final GameManager gameManager = gameManager();
		final NinjaFlySprite fly = Values.enemyPoolArray.get(0);
		// With no power-up held, a shake does nothing.
		shake(17, 17, 17);
		assertFalse(fly.mIsDead);

		gameManager.powerUpType = GameManager.POWERUP_ZAPPER;
		// Readings of 16.9, -17 and -30 do not use the power-up, and during a pause a reading of
		// 17 does nothing either.
		shake(16.9f, -17, -30);
		assertFalse(fly.mIsDead);
		tapPause();
		shake(0, 17, 0);
		assertFalse(fly.mIsDead);
		assertEquals(GameManager.POWERUP_ZAPPER, gameManager.powerUpType);

		tapMenuItem(1); // Resume
		// After Resume, a reading of 17 on x uses the zapper once; the next shake, with nothing
		// held, leaves the newer fly alive.
		shake(17, 0, 0);
		assertTrue(fly.mIsDead);
		assertEquals(GameManager.POWERUP_NONE, gameManager.powerUpType);
		idle(2000);
		final NinjaFlySprite next = Values.enemyPoolArray.get(Values.enemyPoolArray.size() - 1);
		shake(17, 0, 0);
		assertFalse(next.mIsDead);
	}

	@Test
	public void aPowerUpCaughtAfterOneWasUsedStillLastsSixSeconds() {
		play();
		final GameManager gameManager = gameManager();
		// What a tap on a power-up does
		gameManager.powerUpType = GameManager.POWERUP_STUN;
		gameManager.startPowerUpExpire();
		// The first power-up is used after 3 s, while its six-second expiry is still running.
		killFliesFor(3000);
		shake(17, 0, 0);
		assertEquals(GameManager.POWERUP_NONE, gameManager.powerUpType);

		gameManager.powerUpType = GameManager.POWERUP_ZAPPER;
		gameManager.startPowerUpExpire();
		// The second power-up is still held 5.5 s after it was caught and gone by 6.5 s, so the
		// first one's expiry does not cut it short.
		killFliesFor(5500);
		assertEquals(GameManager.POWERUP_ZAPPER, gameManager.powerUpType);
		killFliesFor(1000);
		assertEquals(GameManager.POWERUP_NONE, gameManager.powerUpType);
	}
}
