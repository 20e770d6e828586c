/*
 * Checks the state right after launch: a Scoreloop manager exists, the stage has the screen's
 * pixel size, both sounds are loaded, and the main menu is the main scene's child scene.
 */
package com.syleno.games.action.ninjacockroach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.DisplayMetrics;

import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Test;

/** J1: the app and the activity start to the main menu. */
public class LaunchTest extends GameTestBase {
	@Test
	public void startsOnTheMainMenuWithItsTitleAndSevenButtons() {
		assertNotNull(ScoreloopManagerSingleton.get());
		final DisplayMetrics screen = activity.getResources().getDisplayMetrics();
		assertEquals(screen.widthPixels, Values.stageWidth);
		assertEquals(screen.heightPixels, Values.stageHeight);
		// The button width is 220 out of a 480-wide layout, scaled to the screen width and cut to
		// an int; on a 480-pixel screen it is exactly 220.
		assertEquals((int) (screen.widthPixels * 220 / 480f), Values.buttonWidth);
		assertNotNull(activity.bgSound);
		assertNotNull(activity.gong);

		final Scene menu = activity.mMainScene.getChildScene();
		assertSame(activity.mMainMenueScene, menu);
		// The menu has eight sprites but only seven touch areas, so one sprite takes no touches.
		assertEquals(8, count(menu, Sprite.class));
		assertEquals(7, menu.getTouchAreas().size());
		// Each touch area must be an entity attached to the menu, so that a tap lands on a button
		// that is shown.
		for (final Scene.ITouchArea button : menu.getTouchAreas()) {
			assertTrue(attached(menu, (IEntity) button));
		}
	}
}
