/*
 * Checks that Play starts a game whose flies come in waves and move down, and that taps kill flies
 * after the number of hits each type needs. The score rises a second after each kill, by an amount
 * that depends on the fly's type.
 */
package com.syleno.games.action.ninjacockroach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.syleno.games.action.ninjacockroach.gameelements.NinjaFlySprite;

import org.junit.Test;

/** J2 and J3: playing, and tapping the flies. */
public class PlayTest extends GameTestBase {
	@Test
	public void playStartsAGameWhoseFliesComeDownInWaves() {
		tapButton(Values.playButtonPositionX, Values.playButtonPositionY);
		assertSame(activity.mGameScene, activity.mMainScene.getChildScene());
		// As soon as Play is tapped, the roach sprite stands in the lower half of the stage.
		assertTrue(activity.mNinjaRoachSprite.getY() > Values.stageHeight / 2);
		idle(1200);
		assertEquals(Values.GAME_STATE_STARTED, Values.gameState);
		assertEquals(1, Values.enemyPoolArray.size());
		final NinjaFlySprite fly = Values.enemyPoolArray.get(0);
		final float startY = fly.getY();
		// Two seconds after the first fly, a second wave has come and the first fly has moved
		// down.
		idle(2000);
		assertEquals(2, Values.enemyPoolArray.size());
		assertTrue(fly.getY() > startY);
		assertTrue(attached(activity.mGameScene, fly));
	}

	@Test
	public void theKillingTapScoresTheFlyAndRemovesItASecondLater() {
		play();
		final NinjaFlySprite fly = Values.enemyPoolArray.get(0);
		tap(fly);
		assertTrue(fly.mIsDead);
		// A killing tap sets the roach to tile 9.
		assertEquals(9, activity.mNinjaRoachSprite.getCurrentTileIndex());
		// Scoring and removal are delayed: at 0.9 s the fly is still in the pool and the score is
		// 0; by 1.1 s the fly is gone and the score is 10.
		idle(900);
		assertTrue(Values.enemyPoolArray.contains(fly));
		assertEquals("0", scoreText());
		idle(200);
		assertFalse(Values.enemyPoolArray.contains(fly));
		assertFalse(attached(activity.mGameScene, fly));
		assertEquals("10", scoreText());
	}

	@Test
	public void toughFliesTakeMoreTapsAndScoreMoreAndADyingFlyIgnoresTaps() {
		Values.setGameLevel(36);
		play();
		final NinjaFlySprite tough = Values.enemyPoolArray.get(0);
		assertEquals(NinjaFlySprite.TYPE_ENEMY_TOUGH_NORMAL, tough.mType);
		// At level 36 the first fly is of the tough type and dies only on the third tap.
		tap(tough);
		tap(tough);
		assertFalse(tough.mIsDead);
		tap(tough);
		assertTrue(tough.mIsDead);
		idle(500);
		// A fourth tap, while the fly is dying, adds nothing: the score ends at 50.
		tap(tough);
		idle(600);
		assertFalse(Values.enemyPoolArray.contains(tough));
		assertEquals("50", scoreText());

		// At level 4 the newest fly is of the normal type, which needs two taps and adds 20,
		// taking the score from 50 to 70.
		Values.setGameLevel(4);
		idle(1000);
		final NinjaFlySprite normal = Values.enemyPoolArray.get(Values.enemyPoolArray.size() - 1);
		assertEquals(NinjaFlySprite.TYPE_ENEMY_NORMAL, normal.mType);
		tap(normal);
		assertFalse(normal.mIsDead);
		tap(normal);
		assertTrue(normal.mIsDead);
		idle(1100);
		assertEquals("70", scoreText());
	}
}
