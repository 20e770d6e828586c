/*
 * Plays through level changes, either by killing flies or by setting Values.gameLevel directly,
 * and checks the types of the flies that each level adds to Values.enemyPoolArray.
 */
package com.syleno.games.action.ninjacockroach;

import static org.junit.Assert.assertEquals;

import com.syleno.games.action.ninjacockroach.gameelements.NinjaFlySprite;

import java.util.HashSet;

import org.junit.Test;

/** J11: the levels. */
public class LevelsTest extends GameTestBase {
	/**
	 * Returns the types of the flies from index pFrom to the end of the pool, which are the flies
	 * added after the pool had pFrom entries.
	 */
	private HashSet<Integer> typesSpawned(final int pFrom) {
		final HashSet<Integer> types = new HashSet<Integer>();
		for (final NinjaFlySprite fly : Values.enemyPoolArray.subList(pFrom, Values.enemyPoolArray.size())) {
			types.add(fly.mType);
		}
		return types;
	}

	@Test
	public void tenWavesMakeALevelAndEachLevelSpawnsItsOwnFlies() {
		play();
		assertEquals(1, Values.enemyPoolArray.size());
		assertEquals(NinjaFlySprite.TYPE_ENEMY_FAST, Values.enemyPoolArray.get(0).mType);
		// After 16 s of play the level is still 0, and 2 s later it is 1, so level 1 begins
		// between those two moments.
		killFliesFor(16000);
		assertEquals(0, Values.gameLevel);
		killFliesFor(2000);
		assertEquals(1, Values.gameLevel);

		// Setting the level jumps straight to it, and the newest fly 2 s later has that level's
		// type.
		Values.setGameLevel(36);
		idle(2000);
		final int spawned = Values.enemyPoolArray.size();
		assertEquals(NinjaFlySprite.TYPE_ENEMY_TOUGH_NORMAL, Values.enemyPoolArray.get(spawned - 1).mType);
		Values.setGameLevel(64);
		idle(2000);
		// At level 64 one wave adds four flies, whose types are exactly 0 to 3.
		assertEquals(spawned + 4, Values.enemyPoolArray.size());
		assertEquals(new HashSet<Integer>(java.util.Arrays.asList(0, 1, 2, 3)), typesSpawned(spawned));
	}

	@Test
	public void afterLevel73ComesLevel0AndAStoppedGameRestartsAt0() {
		Values.setGameLevel(73);
		play();
		// Level 73's first wave has four flies, and after 18 s of kills the level has wrapped
		// around to 0.
		assertEquals(4, Values.enemyPoolArray.size());
		killFliesFor(18000);
		assertEquals(0, Values.gameLevel);

		// A game over sets the level back to 0, even though the level was set to 5 during play.
		Values.setGameLevel(5);
		waitForLanding();
		idle(4500);
		assertEquals(0, Values.gameLevel);
	}
}
