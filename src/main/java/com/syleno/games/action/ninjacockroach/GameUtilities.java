package com.syleno.games.action.ninjacockroach;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Converts sizes and positions laid out for a 480 x 800 base stage into pixels on the real screen,
 * and stores the results in Values.
 */
public class GameUtilities {
	
	/**
	 * Despite the name, minNumber is a length in base-layout pixels, not a percentage. The result
	 * scales it by the ratio of stage width to base width.
	 */
	public static float getAdjustedWidthByPercentage(float minNumber){
		
		// The float cast keeps the ratio fractional; integer division would turn 720 / 480 into 1
		// instead of 1.5. With a stage width of 720, an input of 80 gives 120. While stageWidth is
		// still 0, every result is 0.
		float solvedNumber = (Values.stageWidth/(float)Values.BASE_STAGE_WIDTH)*minNumber;
		
		return solvedNumber;
	}
	
	public static float getAdjustedHeightByPercentage(float minNumber){
		
		// Same scaling on the vertical axis: a stage height of 1280 gives 1280 / 800 = 1.6, so 80
		// becomes 128.
		float solvedNumber = (Values.stageHeight/(float)Values.BASE_STAGE_HEIGHT)*minNumber;
		
		return solvedNumber;
	}
	
	/**
	 * Must run before solveSizes, because every solved size is a multiple of the stage size stored
	 * here.
	 */
	public static void getPhoneDimentions(Activity pActivity){
		
		DisplayMetrics metrics = new DisplayMetrics();
		
		pActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
		Values.setStageWidth(metrics.widthPixels);
		Values.setStageHeight(metrics.heightPixels);
		
	}
	
	public static void solveSizes(){
		
		// Width and height are scaled separately, so the 80 x 80 roach stays square only on
		// screens with the 480:800 shape. On 720 x 1280 it becomes 120 x 128.
		Values.setNinjaRoachWidth(getAdjustedWidthByPercentage(Values.NINJA_ROACH_BASE_WIDTH));
		Values.setNinjaRoachHeight(getAdjustedHeightByPercentage(Values.NINJA_ROACH_BASE_HEIGHT));
		
		// Scaling the full base stage makes the background match the screen size, apart from float
		// rounding.
		Values.setBackgroundWidth(getAdjustedWidthByPercentage(480f));
		Values.setBackgroundHeight(getAdjustedHeightByPercentage(800f));
		
		Values.setNinjaMosquitoWidth(getAdjustedWidthByPercentage(Values.NINJA_FLY_WIDTH));
		Values.setNinjaMosquitoHeight(getAdjustedHeightByPercentage(Values.NINJA_FLY_HEIGHT));
		
		Values.setStunPowerUpWidth(getAdjustedWidthByPercentage((float)Values.STUN_POWERUP_WIDTH));
		Values.setStunPowerUpHeight(getAdjustedHeightByPercentage((float)Values.STUN_POWERUP_HEIGHT));
		
		Values.setZapperPowerUpWidth(getAdjustedWidthByPercentage(Values.ZAPPER_POWERUP_WIDTH));
		Values.setZapperPowerUpHeight(getAdjustedHeightByPercentage(Values.ZAPPER_POWERUP_HEIGHT));
		
		//Define menu sizes etc
		
		Values.setButtonWidth(getAdjustedWidthByPercentage((float)Values.BUTTON_SIZES_WIDTH));
		Values.setButtonHeight(getAdjustedHeightByPercentage((float)Values.BUTTON_SIZE_HEIGHT));
		
		//Positions
		
		Values.setPlayButtonPositionX(getAdjustedWidthByPercentage((float)Values.PLAY_BUTTON_POSITION_X));
		Values.setPlayButtonPositionY(getAdjustedHeightByPercentage((float)Values.PLAY_BUTTON_POSITION_Y));
		
		Values.setInstructionButtonPositionX(getAdjustedWidthByPercentage((float)Values.INSTRUCTION_BUTTON_POSITION_X));
		Values.setInstructionButtonPositionY(getAdjustedHeightByPercentage((float)Values.INSTRUCTION_BUTTON_POSITION_Y));
		
		Values.setProfileButtonPositionX(getAdjustedWidthByPercentage((float)Values.PROFILE_BUTTON_POSITION_X));
		Values.setProfileButtonPositionY(getAdjustedHeightByPercentage((float)Values.PROFILE_BUTTON_POSITION_Y));
		
		Values.setLocalHighscoreButtonPositionX(getAdjustedWidthByPercentage((float)Values.LOCAL_HIGHSCORE_BUTTON_POSITION_X));
		Values.setLocalHighscoreButtonPositionY(getAdjustedHeightByPercentage((float)Values.LOCAL_HIGHSCORE_BUTTON_POSITION_Y));
		
		Values.setGlobalHighscoreButtonPositionX(getAdjustedWidthByPercentage((float)Values.GLOBAL_HIGHSCORE_BUTTON_POSITION_X));
		Values.setGlobalHighscoreButtonPositionY(getAdjustedHeightByPercentage((float)Values.GLOBAL_HIGHSCORE_BUTTON_POSITION_Y));
		
		Values.setMoreAppsButtonPositionX(getAdjustedWidthByPercentage((float)Values.MOREAPPS_BUTTON_POSITION_X));
		Values.setMoreAppsButtonPositionY(getAdjustedHeightByPercentage((float)Values.MOREAPPS_BUTTON_POSITION_Y));
		
		Values.setExitButtonPositionX(getAdjustedWidthByPercentage((float)Values.EXIT_BUTTON_POSITION_X));
		Values.setExitButtonPositionY(getAdjustedHeightByPercentage((float)Values.EXIT_BUTTON_POSITION_Y));
		
		Values.setPlayFrPauseWidth(getAdjustedWidthByPercentage((float)Values.PLAYFRPAUSE_WIDTH));
		Values.setPlayFrPauseHeight(getAdjustedHeightByPercentage((float)Values.PLAYFRPAUSE_HEIGHT));
		
		Values.setPauseButtonWidth(getAdjustedWidthByPercentage((float)Values.PAUSE_BUTTON_WIDTH));
		Values.setPauseButtonHeight(getAdjustedHeightByPercentage((float)Values.PAUSE_BUTTON_HEIGHT));
		
		Values.setScorePanelWidth(getAdjustedWidthByPercentage((float)Values.SCORE_PANEL_WIDTH));
		Values.setScorePanelHeight(getAdjustedHeightByPercentage((float)Values.SCORE_PANEL_HEIGHT));
		
		Values.setFeedbackWidth(getAdjustedWidthByPercentage((float)Values.FEEDBACK_WIDTH));
		Values.setFeedbackHeight(getAdjustedHeightByPercentage((float)Values.FEEDBACK_HEIGHT));
		
		
		Values.setPlayFrPauseX(getAdjustedWidthByPercentage((float)Values.PLAYFRPAUSE_X));
		Values.setPlayFrPauseY(getAdjustedHeightByPercentage((float)Values.PLAYFRPAUSE_Y));
		
		Values.setPauseButtonX(getAdjustedWidthByPercentage((float)Values.PAUSE_BUTTON_X));
		Values.setPauseButtonY(getAdjustedHeightByPercentage((float)Values.PAUSE_BUTTON_Y));
		
		Values.setScorePanelX(getAdjustedWidthByPercentage((float)Values.SCORE_PANEL_X));
		Values.setScorePanelY(getAdjustedHeightByPercentage((float)Values.SCORE_PANEL_Y));
		
		Values.setFeedbackX(getAdjustedWidthByPercentage((float)Values.FEEDBACK_X));
		Values.setFeedbackY(getAdjustedHeightByPercentage((float)Values.FEEDBACK_Y));
		
		//TitleScreen
		Values.setTitleWidth(getAdjustedWidthByPercentage((float)Values.TITLE_WIDTH));
		Values.setTitleHeight(getAdjustedHeightByPercentage((float)Values.TITLE_HEIGHT));
		
		// Scaled by width alone, so the icon stays square on any screen shape.
		Values.setShakeIconSize(getAdjustedWidthByPercentage((float)Values.SHAKE_ICON_SIZE));
		Values.setShakeIconX(getAdjustedWidthByPercentage((float)Values.SHAKE_INDICATOR_X));
		Values.setShakeIconY(getAdjustedHeightByPercentage((float)Values.SHAKE_INDICATOR_Y));
		
		//GameOverIndicator
		
		Values.setGameOverIndicatorWidth(getAdjustedWidthByPercentage((float)Values.GAMEOVER_INDICATOR_WIDTH));
		Values.setGameOverIndicatorHeight(getAdjustedHeightByPercentage((float)Values.GAMEOVER_INDICATOR_HEIGHT));
		
		// The three indicators share one width and one Y and differ only in X.
		Values.setGameOverIndicator1X(getAdjustedWidthByPercentage((float)Values.GAMEOVER_INDICATOR1_X));
		Values.setGameOverIndicator2X(getAdjustedWidthByPercentage((float)Values.GAMEOVER_INDICATOR2_X));
		Values.setGameOverIndicator3X(getAdjustedWidthByPercentage((float)Values.GAMEOVER_INDICATOR3_X));
		Values.setGameOverIndicatorY(getAdjustedHeightByPercentage((float)Values.GAMEOVER_INDICATOR_Y));
		
		
	}
	
}
