/*
 * Checks GameUtilities' scaling from a 480 x 800 layout to the stage size set in Values: widths
 * scale by stage width / 480, and heights by stage height / 800.
 */
package com.syleno.games.action.ninjacockroach;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The sizes and positions laid out for 480 x 800, scaled to the screen. */
public class GameUtilitiesTest {
	@Test
	public void sizesScaleByEachAxisAndInterfaceFieldsDropTheFraction() {
		Values.setStageWidth(720);
		Values.setStageHeight(1280);
		// 720 / 480 = 1.5, so a width of 80 becomes 120; 1280 / 800 = 1.6, so a height of 80
		// becomes 128.
		assertEquals(120, GameUtilities.getAdjustedWidth(80), 0);
		assertEquals(128, GameUtilities.getAdjustedHeight(80), 0);
		GameUtilities.solveSizes();
		assertEquals(120, Values.ninjaRoachWidth, 0);
		assertEquals(128, Values.ninjaRoachHeight, 0);
		assertEquals(720, Values.backgroundWidth, 0.01);
		assertEquals(192, Values.shakeIconSize);

		// Changing only the width and solving again recomputes the int positions, which keep only
		// the whole part.
		Values.setStageWidth(540);
		GameUtilities.solveSizes();
		assertEquals(15, Values.instructionButtonPositionX);
	}
}
