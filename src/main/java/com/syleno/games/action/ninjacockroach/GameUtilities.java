/*
 * Converts layout measurements designed for a 480x800 base stage into device pixels and stores
 * them in Values. getPhoneDimentions reads the default display's pixel size into Values.stageWidth
 * and stageHeight. solveSizes then scales each base constant through getAdjustedWidth or
 * getAdjustedHeight and passes the result to the matching Values setter. Because solveSizes reads
 * the stage fields, getPhoneDimentions must run first. While both fields still hold their default
 * 0, every computed size and position comes out as 0.
 */
package com.syleno.games.action.ninjacockroach;

import android.app.Activity;
import android.util.DisplayMetrics;

public class GameUtilities {
	
	/**
	 * pBaseLength is a length in base-layout pixels, not a percentage. The result scales it by the
	 * ratio of stage width to base width.
	 */
	public static float getAdjustedWidth(float pBaseLength){
		
		// The cast makes this a float division; with ints, 720/480 would give 1 and lose the half.
		// Example: a stage width of 720 gives a ratio of 1.5, so a base length of 80 becomes 120.
		// A stage width of 0 yields 0 for any input.
		return (Values.stageWidth/(float)Values.BASE_STAGE_WIDTH)*pBaseLength;
	}
	
	/**
	 * Same scaling on the vertical axis, so width and height can stretch by different factors. On
	 * a 720x1280 stage the height ratio is 1280/800 = 1.6 against a width ratio of 1.5, so drawn
	 * items change their proportions with the screen.
	 */
	public static float getAdjustedHeight(float pBaseLength){
		
		return (Values.stageHeight/(float)Values.BASE_STAGE_HEIGHT)*pBaseLength;
	}
	
	public static void getPhoneDimentions(Activity pActivity){
		
		DisplayMetrics metrics = new DisplayMetrics();
		
		// Fills the metrics from the default display of the activity's window manager, so the
		// stored stage size is the pixel size that display reports when this runs.
		pActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
		Values.setStageWidth(metrics.widthPixels);
		Values.setStageHeight(metrics.heightPixels);
		
	}
	
	public static void solveSizes(){
		
		// Sprite sizes go to float setters and keep their fractions. Everything from the buttons
		// onward goes to setters that cast to int and truncate.
		Values.setNinjaRoachWidth(getAdjustedWidth(Values.NINJA_ROACH_BASE_WIDTH));
		Values.setNinjaRoachHeight(getAdjustedHeight(Values.NINJA_ROACH_BASE_HEIGHT));
		
		// Scaling the base stage size back out gives the full stage size, computed as a float
		// ratio times the base.
		Values.setBackgroundWidth(getAdjustedWidth(Values.BASE_STAGE_WIDTH));
		Values.setBackgroundHeight(getAdjustedHeight(Values.BASE_STAGE_HEIGHT));
		
		Values.setNinjaFlyWidth(getAdjustedWidth(Values.NINJA_FLY_WIDTH));
		Values.setNinjaFlyHeight(getAdjustedHeight(Values.NINJA_FLY_HEIGHT));
		
		Values.setStunPowerUpWidth(getAdjustedWidth(Values.STUN_POWERUP_WIDTH));
		Values.setStunPowerUpHeight(getAdjustedHeight(Values.STUN_POWERUP_HEIGHT));
		
		Values.setZapperPowerUpWidth(getAdjustedWidth(Values.ZAPPER_POWERUP_WIDTH));
		Values.setZapperPowerUpHeight(getAdjustedHeight(Values.ZAPPER_POWERUP_HEIGHT));
		
		//Define menu sizes etc
		
		Values.setButtonWidth(getAdjustedWidth(Values.BUTTON_SIZES_WIDTH));
		// Horizontal values always use the width ratio and vertical ones the height ratio. Example
		// on 720x1280: the 220x70 button becomes 330x112, and the play button at (140, 228)
		// becomes (210, 364.8), stored as 364.
		Values.setButtonHeight(getAdjustedHeight(Values.BUTTON_SIZE_HEIGHT));
		
		//Positions
		
		Values.setPlayButtonPositionX(getAdjustedWidth(Values.PLAY_BUTTON_POSITION_X));
		Values.setPlayButtonPositionY(getAdjustedHeight(Values.PLAY_BUTTON_POSITION_Y));
		
		Values.setInstructionButtonPositionX(getAdjustedWidth(Values.INSTRUCTION_BUTTON_POSITION_X));
		Values.setInstructionButtonPositionY(getAdjustedHeight(Values.INSTRUCTION_BUTTON_POSITION_Y));
		
		Values.setProfileButtonPositionX(getAdjustedWidth(Values.PROFILE_BUTTON_POSITION_X));
		Values.setProfileButtonPositionY(getAdjustedHeight(Values.PROFILE_BUTTON_POSITION_Y));
		
		Values.setLocalHighscoreButtonPositionX(getAdjustedWidth(Values.LOCAL_HIGHSCORE_BUTTON_POSITION_X));
		Values.setLocalHighscoreButtonPositionY(getAdjustedHeight(Values.LOCAL_HIGHSCORE_BUTTON_POSITION_Y));
		
		Values.setGlobalHighscoreButtonPositionX(getAdjustedWidth(Values.GLOBAL_HIGHSCORE_BUTTON_POSITION_X));
		Values.setGlobalHighscoreButtonPositionY(getAdjustedHeight(Values.GLOBAL_HIGHSCORE_BUTTON_POSITION_Y));
		
		Values.setMoreAppsButtonPositionX(getAdjustedWidth(Values.MOREAPPS_BUTTON_POSITION_X));
		Values.setMoreAppsButtonPositionY(getAdjustedHeight(Values.MOREAPPS_BUTTON_POSITION_Y));
		
		Values.setExitButtonPositionX(getAdjustedWidth(Values.EXIT_BUTTON_POSITION_X));
		Values.setExitButtonPositionY(getAdjustedHeight(Values.EXIT_BUTTON_POSITION_Y));
		
		Values.setPlayFrPauseWidth(getAdjustedWidth(Values.PLAYFRPAUSE_WIDTH));
		Values.setPlayFrPauseHeight(getAdjustedHeight(Values.PLAYFRPAUSE_HEIGHT));
		
		Values.setPauseButtonWidth(getAdjustedWidth(Values.PAUSE_BUTTON_WIDTH));
		Values.setPauseButtonHeight(getAdjustedHeight(Values.PAUSE_BUTTON_HEIGHT));
		
		Values.setScorePanelWidth(getAdjustedWidth(Values.SCORE_PANEL_WIDTH));
		Values.setScorePanelHeight(getAdjustedHeight(Values.SCORE_PANEL_HEIGHT));
		
		Values.setFeedbackWidth(getAdjustedWidth(Values.FEEDBACK_WIDTH));
		Values.setFeedbackHeight(getAdjustedHeight(Values.FEEDBACK_HEIGHT));
		
		
		Values.setPlayFrPauseX(getAdjustedWidth(Values.PLAYFRPAUSE_X));
		Values.setPlayFrPauseY(getAdjustedHeight(Values.PLAYFRPAUSE_Y));
		
		Values.setPauseButtonX(getAdjustedWidth(Values.PAUSE_BUTTON_X));
		Values.setPauseButtonY(getAdjustedHeight(Values.PAUSE_BUTTON_Y));
		
		Values.setScorePanelX(getAdjustedWidth(Values.SCORE_PANEL_X));
		Values.setScorePanelY(getAdjustedHeight(Values.SCORE_PANEL_Y));
		
		Values.setFeedbackX(getAdjustedWidth(Values.FEEDBACK_X));
		Values.setFeedbackY(getAdjustedHeight(Values.FEEDBACK_Y));
		
		//TitleScreen
		Values.setTitleWidth(getAdjustedWidth(Values.TITLE_WIDTH));
		Values.setTitleHeight(getAdjustedHeight(Values.TITLE_HEIGHT));
		
		// The icon's single size is scaled by the width ratio only, so it stays square whatever
		// the stage's proportions. Its X uses the same ratio, so it stays centred horizontally.
		Values.setShakeIconSize(getAdjustedWidth(Values.SHAKE_ICON_SIZE));
		Values.setShakeIconX(getAdjustedWidth(Values.SHAKE_INDICATOR_X));
		Values.setShakeIconY(getAdjustedHeight(Values.SHAKE_INDICATOR_Y));
		
		//GameOverIndicator
		
		Values.setGameOverIndicatorWidth(getAdjustedWidth(Values.GAMEOVER_INDICATOR_WIDTH));
		Values.setGameOverIndicatorHeight(getAdjustedHeight(Values.GAMEOVER_INDICATOR_HEIGHT));
		
		// The three indicators share one width, height and Y; only their X offsets differ.
		Values.setGameOverIndicator1X(getAdjustedWidth(Values.GAMEOVER_INDICATOR1_X));
		Values.setGameOverIndicator2X(getAdjustedWidth(Values.GAMEOVER_INDICATOR2_X));
		Values.setGameOverIndicator3X(getAdjustedWidth(Values.GAMEOVER_INDICATOR3_X));
		Values.setGameOverIndicatorY(getAdjustedHeight(Values.GAMEOVER_INDICATOR_Y));
		
		
	}
	
}
