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
		return (Values.stageWidth/(float)Values.BASE_STAGE_WIDTH)*minNumber;
	}
	
	public static float getAdjustedHeightByPercentage(float minNumber){
		
		// Same scaling on the vertical axis: a stage height of 1280 gives 1280 / 800 = 1.6, so 80
		// becomes 128.
		return (Values.stageHeight/(float)Values.BASE_STAGE_HEIGHT)*minNumber;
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
		Values.setBackgroundWidth(getAdjustedWidthByPercentage(Values.BASE_STAGE_WIDTH));
		Values.setBackgroundHeight(getAdjustedHeightByPercentage(Values.BASE_STAGE_HEIGHT));
		
		Values.setNinjaMosquitoWidth(getAdjustedWidthByPercentage(Values.NINJA_FLY_WIDTH));
		Values.setNinjaMosquitoHeight(getAdjustedHeightByPercentage(Values.NINJA_FLY_HEIGHT));
		
		Values.setStunPowerUpWidth(getAdjustedWidthByPercentage(Values.STUN_POWERUP_WIDTH));
		Values.setStunPowerUpHeight(getAdjustedHeightByPercentage(Values.STUN_POWERUP_HEIGHT));
		
		Values.setZapperPowerUpWidth(getAdjustedWidthByPercentage(Values.ZAPPER_POWERUP_WIDTH));
		Values.setZapperPowerUpHeight(getAdjustedHeightByPercentage(Values.ZAPPER_POWERUP_HEIGHT));
		
		//Define menu sizes etc
		
		Values.setButtonWidth(getAdjustedWidthByPercentage(Values.BUTTON_SIZES_WIDTH));
		Values.setButtonHeight(getAdjustedHeightByPercentage(Values.BUTTON_SIZE_HEIGHT));
		
		//Positions
		
		Values.setPlayButtonPositionX(getAdjustedWidthByPercentage(Values.PLAY_BUTTON_POSITION_X));
		Values.setPlayButtonPositionY(getAdjustedHeightByPercentage(Values.PLAY_BUTTON_POSITION_Y));
		
		Values.setInstructionButtonPositionX(getAdjustedWidthByPercentage(Values.INSTRUCTION_BUTTON_POSITION_X));
		Values.setInstructionButtonPositionY(getAdjustedHeightByPercentage(Values.INSTRUCTION_BUTTON_POSITION_Y));
		
		Values.setProfileButtonPositionX(getAdjustedWidthByPercentage(Values.PROFILE_BUTTON_POSITION_X));
		Values.setProfileButtonPositionY(getAdjustedHeightByPercentage(Values.PROFILE_BUTTON_POSITION_Y));
		
		Values.setLocalHighscoreButtonPositionX(getAdjustedWidthByPercentage(Values.LOCAL_HIGHSCORE_BUTTON_POSITION_X));
		Values.setLocalHighscoreButtonPositionY(getAdjustedHeightByPercentage(Values.LOCAL_HIGHSCORE_BUTTON_POSITION_Y));
		
		Values.setGlobalHighscoreButtonPositionX(getAdjustedWidthByPercentage(Values.GLOBAL_HIGHSCORE_BUTTON_POSITION_X));
		Values.setGlobalHighscoreButtonPositionY(getAdjustedHeightByPercentage(Values.GLOBAL_HIGHSCORE_BUTTON_POSITION_Y));
		
		Values.setMoreAppsButtonPositionX(getAdjustedWidthByPercentage(Values.MOREAPPS_BUTTON_POSITION_X));
		Values.setMoreAppsButtonPositionY(getAdjustedHeightByPercentage(Values.MOREAPPS_BUTTON_POSITION_Y));
		
		Values.setExitButtonPositionX(getAdjustedWidthByPercentage(Values.EXIT_BUTTON_POSITION_X));
		Values.setExitButtonPositionY(getAdjustedHeightByPercentage(Values.EXIT_BUTTON_POSITION_Y));
		
		Values.setPlayFrPauseWidth(getAdjustedWidthByPercentage(Values.PLAYFRPAUSE_WIDTH));
		Values.setPlayFrPauseHeight(getAdjustedHeightByPercentage(Values.PLAYFRPAUSE_HEIGHT));
		
		Values.setPauseButtonWidth(getAdjustedWidthByPercentage(Values.PAUSE_BUTTON_WIDTH));
		Values.setPauseButtonHeight(getAdjustedHeightByPercentage(Values.PAUSE_BUTTON_HEIGHT));
		
		Values.setScorePanelWidth(getAdjustedWidthByPercentage(Values.SCORE_PANEL_WIDTH));
		Values.setScorePanelHeight(getAdjustedHeightByPercentage(Values.SCORE_PANEL_HEIGHT));
		
		Values.setFeedbackWidth(getAdjustedWidthByPercentage(Values.FEEDBACK_WIDTH));
		Values.setFeedbackHeight(getAdjustedHeightByPercentage(Values.FEEDBACK_HEIGHT));
		
		
		Values.setPlayFrPauseX(getAdjustedWidthByPercentage(Values.PLAYFRPAUSE_X));
		Values.setPlayFrPauseY(getAdjustedHeightByPercentage(Values.PLAYFRPAUSE_Y));
		
		Values.setPauseButtonX(getAdjustedWidthByPercentage(Values.PAUSE_BUTTON_X));
		Values.setPauseButtonY(getAdjustedHeightByPercentage(Values.PAUSE_BUTTON_Y));
		
		Values.setScorePanelX(getAdjustedWidthByPercentage(Values.SCORE_PANEL_X));
		Values.setScorePanelY(getAdjustedHeightByPercentage(Values.SCORE_PANEL_Y));
		
		Values.setFeedbackX(getAdjustedWidthByPercentage(Values.FEEDBACK_X));
		Values.setFeedbackY(getAdjustedHeightByPercentage(Values.FEEDBACK_Y));
		
		//TitleScreen
		Values.setTitleWidth(getAdjustedWidthByPercentage(Values.TITLE_WIDTH));
		Values.setTitleHeight(getAdjustedHeightByPercentage(Values.TITLE_HEIGHT));
		
		// Scaled by width alone, so the icon stays square on any screen shape.
		Values.setShakeIconSize(getAdjustedWidthByPercentage(Values.SHAKE_ICON_SIZE));
		Values.setShakeIconX(getAdjustedWidthByPercentage(Values.SHAKE_INDICATOR_X));
		Values.setShakeIconY(getAdjustedHeightByPercentage(Values.SHAKE_INDICATOR_Y));
		
		//GameOverIndicator
		
		Values.setGameOverIndicatorWidth(getAdjustedWidthByPercentage(Values.GAMEOVER_INDICATOR_WIDTH));
		Values.setGameOverIndicatorHeight(getAdjustedHeightByPercentage(Values.GAMEOVER_INDICATOR_HEIGHT));
		
		// The three indicators share one width and one Y and differ only in X.
		Values.setGameOverIndicator1X(getAdjustedWidthByPercentage(Values.GAMEOVER_INDICATOR1_X));
		Values.setGameOverIndicator2X(getAdjustedWidthByPercentage(Values.GAMEOVER_INDICATOR2_X));
		Values.setGameOverIndicator3X(getAdjustedWidthByPercentage(Values.GAMEOVER_INDICATOR3_X));
		Values.setGameOverIndicatorY(getAdjustedHeightByPercentage(Values.GAMEOVER_INDICATOR_Y));
		
		
	}
	
}
