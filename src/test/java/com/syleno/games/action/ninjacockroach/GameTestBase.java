/*
 * Launches the activity with Robolectric before each test and tears it down after. It gives tests
 * the inputs a player uses: taps turned from scene coordinates into touch events on the game view,
 * accelerometer readings, and time advanced on the main looper. The helpers read the game's shared
 * static state in Values and, by reflection, the activity's private game manager, so tests can
 * assert on them after each step. Subclasses call play() first when they need a running game.
 */
package com.syleno.games.action.ninjacockroach;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.syleno.games.action.ninjacockroach.gameelements.NinjaFlySprite;
import com.syleno.games.action.ninjacockroach.gamemanagers.GameManager;

import java.lang.reflect.Field;
import java.time.Duration;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** Starts the game as its users do and plays it: taps on the game view, time through the Looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	/**
	 * The controller is kept so that close() can drive the rest of the lifecycle; the game view is
	 * the view that every tap is dispatched to.
	 */
	protected ActivityController<NinjaCockroachActivity> controller;
	protected NinjaCockroachActivity activity;
	protected View gameView;

	@Before
	public void launch() {
		controller = Robolectric.buildActivity(NinjaCockroachActivity.class).setup();
		activity = controller.get();
		gameView = activity.findViewById(R.id.gameViewId);
		// Runs the work posted during startup, so that each test begins on a settled main menu.
		idle(100);
	}

	@After
	public void close() {
		// Pausing, stopping and destroying the activity after each test keeps one test's activity
		// from running into the next.
		controller.pause().stop().destroy();
	}

	protected static void idle(final long pMilliseconds) {
		// idleFor runs the tasks posted to the main looper up to that delay and moves the clock
		// forward, so the game's timers advance only through this method.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(pMilliseconds));
	}

	/** A down and an up on the game view at a point of the scene. */
	protected void tap(final float pSceneX, final float pSceneY) {
		// Scene coordinates are scaled to view pixels; for example, with a stage 480 wide and a
		// view 960 wide, a scene x of 100 becomes 200.
		final float x = pSceneX * gameView.getWidth() / Values.stageWidth;
		final float y = pSceneY * gameView.getHeight() / Values.stageHeight;
		final long now = SystemClock.uptimeMillis();
		// The down and the up share one timestamp, so each tap has no duration.
		for (final int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			final MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
			gameView.dispatchTouchEvent(event);
			event.recycle();
		}
	}

	protected void tap(final Sprite pSprite) {
		// Taps the centre of the sprite's bounds.
		tap(pSprite.getX() + pSprite.getWidth() / 2, pSprite.getY() + pSprite.getHeight() / 2);
	}

	protected void tapButton(final int pX, final int pY) {
		// Button positions are top-left corners, so half the button size is added to reach the
		// centre.
		tap(pX + Values.buttonWidth / 2f, pY + Values.buttonHeight / 2f);
	}

	protected void tapPause() {
		tap(Values.pauseButtonX + Values.pauseButtonWidth / 2f, Values.pauseButtonY + Values.pauseButtonHeight / 2f);
	}

	/** A tap on the pause menu's item with the id given. */
	protected void tapMenuItem(final int pID) {
		// Only direct children of the pause scene are searched, and the first menu item with the
		// id is tapped; if none matches, the test fails with that id.
		for (int i = 0; i < activity.mPauseScene.getChildCount(); i++) {
			final IEntity child = activity.mPauseScene.getChild(i);
			if (child instanceof IMenuItem && ((IMenuItem) child).getID() == pID) {
				tap((Sprite) child);
				return;
			}
		}
		throw new AssertionError("No pause menu item " + pID);
	}

	/** Play on the main menu, then the second until the game runs. */
	protected void play() {
		tapButton(Values.playButtonPositionX, Values.playButtonPositionY);
		// The 1.2 s idle covers the delay before the first fly, since tests expect one fly right
		// after this call.
		idle(1200);
	}

	/** Plays on for the time given, tapping every fly that is alive each 100 ms. */
	protected void killFliesFor(final long pMilliseconds) {
		// Works in 100 ms rounds, so 2000 ms gives 20 rounds; a fly that needs several taps gets
		// one tap per round until it dies.
		for (long t = 0; t < pMilliseconds; t += 100) {
			// The pool is copied to an array first, so flies added or removed during the taps do
			// not upset the loop.
			for (final NinjaFlySprite fly : Values.enemyPoolArray.toArray(new NinjaFlySprite[0])) {
				if (!fly.mIsDead) {
					tap(fly);
				}
			}
			idle(100);
		}
	}

	/** Waits up to 10 s for a fly to land; gives the oldest fly, the first to land. */
	protected NinjaFlySprite waitForLanding() {
		// Polls the landing counter every 100 ms, at most 100 times; if no fly has landed after 10
		// s, it still returns the first fly in the pool.
		for (int i = 0; i < 100 && gameManager().flyLanded == 0; i++) {
			idle(100);
		}
		return Values.enemyPoolArray.get(0);
	}

	protected void shake(final float pX, final float pY, final float pZ) {
		final SensorManager sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		// Builds an accelerometer event with the three values and sends it to every listener
		// registered with the sensor manager.
		shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)).setValues(new float[] { pX, pY, pZ }).build());
	}

	protected GameManager gameManager() {
		try {
			// mGameManager is private, so it is read by reflection; any reflection failure fails
			// the test.
			final Field field = NinjaCockroachActivity.class.getDeclaredField("mGameManager");
			field.setAccessible(true);
			return (GameManager) field.get(activity);
		} catch (final ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * Counts only direct children of the scene that are instances of the type.
	 */
	protected static <T> int count(final Scene pScene, final Class<T> pType) {
		int count = 0;
		for (int i = 0; i < pScene.getChildCount(); i++) {
			if (pType.isInstance(pScene.getChild(i))) {
				count++;
			}
		}
		return count;
	}

	/**
	 * Compares by identity and checks only direct children of the scene.
	 */
	protected static boolean attached(final Scene pScene, final IEntity pEntity) {
		for (int i = 0; i < pScene.getChildCount(); i++) {
			if (pScene.getChild(i) == pEntity) {
				return true;
			}
		}
		return false;
	}

	protected String scoreText() {
		return gameManager().scoreText.getText();
	}
}
