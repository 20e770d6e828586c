/*
 * Holds the game's shared state as public static fields: fixed layout constants on a 480x800 base
 * stage, the device-scaled sizes and positions derived from them, and live game data. That data
 * covers score, level, state code, the enemy list and handles to the activity and vibrator. Every
 * field is public, so code can read or assign it directly. Setters assign as given, except the
 * float-taking setters for int fields, which truncate. The scaled fields keep their initial values
 * until GameUtilities.solveSizes fills them.
 */
package com.syleno.games.action.ninjacockroach;

import android.os.Vibrator;

import com.syleno.games.action.ninjacockroach.gameelements.NinjaFlySprite;

import java.util.ArrayList;

public class Values {
	/*-----------------------------------------------------------------------------------------------------------|
	* PUBLIC VARIABLES
	*------------------------------------------------------------------------------------------------------------*/
	
	
	/*-----------------------------------------------------------------------------------------------------------|
	* Static variables
	*------------------------------------------------------------------------------------------------------------*/
	
	
	public static final int BASE_STAGE_WIDTH = 480;
	/**
	 * Base stage dimensions that all other layout constants are measured against. GameUtilities
	 * divides the real stage size by these to get its ratios, so changing them rescales every
	 * derived value.
	 */
	public static final int BASE_STAGE_HEIGHT = 800;
	
	/**
	 * Sprite base sizes are floats, and their scaled fields below are floats too, so fractional
	 * pixels survive.
	 */
	public static final float NINJA_ROACH_BASE_WIDTH = 80f;
	public static final float NINJA_ROACH_BASE_HEIGHT = 80f;
	
	public static final float NINJA_FLY_WIDTH = 170f;
	public static final float NINJA_FLY_HEIGHT = 85f;
	
	public static final int STUN_POWERUP_WIDTH = 82;
	public static final int STUN_POWERUP_HEIGHT = 60;
	
	public static final int ZAPPER_POWERUP_WIDTH = 82;
	public static final int ZAPPER_POWERUP_HEIGHT = 60;
	
	//MenuOptions 
	
	public static final int BUTTON_SIZES_WIDTH = 220;
	/**
	 * One size shared by all seven menu buttons. The positions below are base-pixel coordinates on
	 * the 480x800 layout: the right column at X 254 plus the 220 width ends at 474, within 480.
	 */
	public static final int BUTTON_SIZE_HEIGHT = 70;
	
	public static final int PLAY_BUTTON_POSITION_X = 140;
	public static final int PLAY_BUTTON_POSITION_Y = 228;
	
	public static final int INSTRUCTION_BUTTON_POSITION_X = 14;
	public static final int INSTRUCTION_BUTTON_POSITION_Y = 305;
	
	public static final int PROFILE_BUTTON_POSITION_X = 14;
	public static final int PROFILE_BUTTON_POSITION_Y = 386;
	
	public static final int LOCAL_HIGHSCORE_BUTTON_POSITION_X = 14;
	public static final int LOCAL_HIGHSCORE_BUTTON_POSITION_Y = 469;
	
	public static final int GLOBAL_HIGHSCORE_BUTTON_POSITION_X = 254;
	public static final int GLOBAL_HIGHSCORE_BUTTON_POSITION_Y = 469;
	
	public static final int MOREAPPS_BUTTON_POSITION_X = 254;
	public static final int MOREAPPS_BUTTON_POSITION_Y = 305;
	
	public static final int EXIT_BUTTON_POSITION_X = 254;
	public static final int EXIT_BUTTON_POSITION_Y = 386;
	
	//GameScreen 
	
	public static final int PLAYFRPAUSE_WIDTH = 88;
	/**
	 * The play-from-pause and pause controls have the same size and, below, the same position
	 * (390, 3), so they occupy the same spot.
	 */
	public static final int PLAYFRPAUSE_HEIGHT = 76;
	
	public static final int PAUSE_BUTTON_WIDTH = 88;
	public static final int PAUSE_BUTTON_HEIGHT = 76;
	
	public static final int SCORE_PANEL_WIDTH = 294;
	public static final int SCORE_PANEL_HEIGHT = 76;
	
	public static final int FEEDBACK_WIDTH = 88;
	public static final int FEEDBACK_HEIGHT = 76;
	
	
	public static final int PLAYFRPAUSE_X = 390;
	public static final int PLAYFRPAUSE_Y = 3;
	
	public static final int PAUSE_BUTTON_X = 390;
	public static final int PAUSE_BUTTON_Y = 3;
	
	/**
	 * The top row sits at Y 3 on the base stage. Feedback spans X 3 to 91 (3 + 88), the score
	 * panel 93 to 387 (93 + 294), and pause 390 to 478 (390 + 88), all inside the 480 base width.
	 */
	public static final int SCORE_PANEL_X = 93;
	public static final int SCORE_PANEL_Y = 3;
	
	public static final int FEEDBACK_X = 3;
	public static final int FEEDBACK_Y = 3;
	

	//TitleScreen 
	
	public static final int TITLE_WIDTH = 480;
	/**
	 * The title spans the full 480 base width.
	 */
	public static final int TITLE_HEIGHT = 240;
	
	public static final int SHAKE_ICON_SIZE = 128;
	/**
	 * X 176 centres the 128-wide icon on the 480 base width, since (480 - 128) / 2 = 176.
	 */
	public static final int SHAKE_INDICATOR_X = 176;
	public static final int SHAKE_INDICATOR_Y = 336;
	
	//GameOverIndicator
	
	public static final int GAMEOVER_INDICATOR_WIDTH = 110;
	public static final int GAMEOVER_INDICATOR_HEIGHT = 64;
	/**
	 * Each indicator is 110 wide, so they cover X 0 to 110, 114 to 224 and 225 to 335, with small
	 * gaps between them.
	 */
	public static final int GAMEOVER_INDICATOR1_X = 0;
	public static final int GAMEOVER_INDICATOR2_X = 114;
	public static final int GAMEOVER_INDICATOR3_X = 225;
	public static final int GAMEOVER_INDICATOR_Y = 85;
	
	//Public stage related variables
	
	public static int stageWidth;
	public static int stageHeight;
	
	/**
	 * Unlike the layout fields, these are stored exactly as passed to their int setters and are
	 * not scaled here.
	 */
	public static int defendedAreaX;
	public static int defendedAreaY;
	
	//Public game sizes
	
	public static float ninjaRoachWidth;
	public static float ninjaRoachHeight;
	
	public static float ninjaFlyWidth;
	public static float ninjaFlyHeight;
	
	public static float backgroundWidth;
	public static float backgroundHeight;
	
	public static float stunPowerUpWidth;
	public static float stunPowerUpHeight;
	
	public static float zapperPowerUpWidth;
	public static float zapperPowerUpHeight;
	
	//Powerup information
	
	public static final int POWERUP_EXPIRE_TIME = 5; //Time left before powerup runs out
	
	//Public menu informations
	
	public static Vibrator vibrate;
	
	//Public game specific informations
	
	public static int gameScore;
	public static int gameLevel;
	//Spawned enemies are contained in here
	public static ArrayList<NinjaFlySprite> enemyPoolArray = new ArrayList<NinjaFlySprite>();
	
	//Game over timing and game states
	
	public static final int COUNTDOWN_BEFORE_GAMEOVER = 1000;
	public static final int GAME_OVER_SECONDS = 3;
	
	/**
	 * Kept separate from gameScore; nothing in this class copies one into the other.
	 */
	public static int gameScoreFinal = 0;
	
	/**
	 * The three state codes only need to differ from one another. gameState starts as
	 * GAME_STATE_PAUSE, and setGameState stores any int without checking that it is one of these.
	 */
	public static final int GAME_STATE_PAUSE = 11;
	public static final int GAME_STATE_GAMEOVER = 12;
	public static final int GAME_STATE_STARTED = 1212;
	
	public static int gameState = GAME_STATE_PAUSE;
	/**
	 * Null until setActivityClassReference is called.
	 */
	public static NinjaCockroachActivity activityClassReference;
	
	//Game interface elements
	
	public static int buttonWidth;
	public static int buttonHeight;
	
	public static int playButtonPositionX;
	public static int playButtonPositionY;
	
	public static int instructionButtonPositionX;
	public static int instructionButtonPositionY;
	
	public static int profileButtonPositionX;
	public static int profileButtonPositionY;
	
	public static int localHighscoreButtonPositionX;
	public static int localHighscoreButtonPositionY;
	
	public static int globalHighscoreButtonPositionX;
	public static int globalHighscoreButtonPositionY;
	
	public static int moreAppsButtonPositionX;
	public static int moreAppsButtonPositionY;
	
	public static int exitButtonPositionX;
	public static int exitButtonPositionY;
	
	//Play or pause
	
	public static int playFrPauseWidth;
	public static int playFrPauseHeight;
	
	public static int playFrPauseX;
	public static int playFrPauseY;
	
	//PauseButton
	
	public static int pauseButtonWidth;
	public static int pauseButtonHeight;
	
	public static int pauseButtonX;
	public static int pauseButtonY;
	
	//ScorePanel
	
	public static int scorePanelWidth;
	public static int scorePanelHeight;
	
	public static int scorePanelX;
	public static int scorePanelY;
	
	//Feedback
	
	public static int feedbackWidth;
	public static int feedbackHeight;
	
	public static int feedbackX;
	public static int feedbackY;
	
	//Titlescreen
	
	public static int titleWidth;
	public static int titleHeight;
	
	public static int shakeIconSize;
	public static int shakeIconX;
	public static int shakeIconY;
	
	//GameOverIndicator
	
	public static int gameOverIndicatorWidth = Values.GAMEOVER_INDICATOR_WIDTH;
	public static int gameOverIndicatorHeight = Values.GAMEOVER_INDICATOR_HEIGHT;
	
	public static int gameOverIndicator1X;
	public static int gameOverIndicator2X;
	public static int gameOverIndicator3X;
	public static int gameOverIndicatorY;
	
	/*-----------------------------------------------------------------------------------------------------------|
	* Setters
	*------------------------------------------------------------------------------------------------------------*/
	
	public static void setGameOverIndicatorY(float gameOverIndicatorY) {
		// The int cast truncates toward zero. On a 1280-high stage, 85 x 1.6 = 136.0 stores 136.
		// On a 1200-high stage, 85 x 1.5 = 127.5 stores 127.
		Values.gameOverIndicatorY = (int)gameOverIndicatorY;
	}
	
	public static void setGameOverIndicator1X(float gameOverIndicator1X) {
		Values.gameOverIndicator1X = (int)gameOverIndicator1X;
	}
	
	public static void setGameOverIndicator2X(float gameOverIndicator2X) {
		Values.gameOverIndicator2X = (int)gameOverIndicator2X;
	}
	
	public static void setGameOverIndicator3X(float gameOverIndicator3X) {
		Values.gameOverIndicator3X = (int)gameOverIndicator3X;
	}
	
	public static void setGameOverIndicatorWidth(float gameOverIndicatorWidth) {
		// Overwrites the base value 110 the field started with.
		Values.gameOverIndicatorWidth = (int)gameOverIndicatorWidth;
	}
	
	public static void setGameOverIndicatorHeight(float gameOverIndicatorHeight) {
		Values.gameOverIndicatorHeight = (int)gameOverIndicatorHeight;
	}
	
	public static void setShakeIconSize(float shakeIconSize) {
		// One value serves as both width and height of the icon.
		Values.shakeIconSize = (int)shakeIconSize;
	}

	public static void setShakeIconX(float shakeIconX) {
		Values.shakeIconX = (int)shakeIconX;
	}

	public static void setShakeIconY(float shakeIconY) {
		Values.shakeIconY = (int)shakeIconY;
	}

	public static void setTitleWidth(float titleWidth) {
		Values.titleWidth = (int)titleWidth;
	}

	public static void setTitleHeight(float titleHeight) {
		Values.titleHeight = (int)titleHeight;
	}

	public static void setFeedbackWidth(float feedbackWidth) {
		Values.feedbackWidth = (int)feedbackWidth;
	}

	public static void setFeedbackHeight(float feedbackHeight) {
		Values.feedbackHeight = (int)feedbackHeight;
	}

	public static void setFeedbackX(float feedbackX) {
		Values.feedbackX = (int)feedbackX;
	}

	public static void setFeedbackY(float feedbackY) {
		Values.feedbackY = (int)feedbackY;
	}
	
	public static void setScorePanelWidth(float scorePanelWidth) {
		Values.scorePanelWidth = (int)scorePanelWidth;
	}

	public static void setScorePanelHeight(float scorePanelHeight) {
		Values.scorePanelHeight = (int)scorePanelHeight;
	}

	public static void setScorePanelX(float scorePanelX) {
		Values.scorePanelX = (int)scorePanelX;
	}

	public static void setScorePanelY(float scorePanelY) {
		Values.scorePanelY = (int)scorePanelY;
	}

	public static void setPauseButtonWidth(float pauseButtonWidth) {
		Values.pauseButtonWidth = (int)pauseButtonWidth;
	}

	public static void setPauseButtonHeight(float pauseButtonHeight) {
		Values.pauseButtonHeight = (int)pauseButtonHeight;
	}

	public static void setPauseButtonX(float pauseButtonX) {
		Values.pauseButtonX = (int)pauseButtonX;
	}

	public static void setPauseButtonY(float pauseButtonY) {
		Values.pauseButtonY = (int)pauseButtonY;
	}

	public static void setPlayFrPauseWidth(float playFrPauseWidth) {
		Values.playFrPauseWidth = (int)playFrPauseWidth;
	}

	public static void setPlayFrPauseHeight(float playFrPauseHeight) {
		Values.playFrPauseHeight = (int)playFrPauseHeight;
	}

	public static void setPlayFrPauseX(float playFrPauseX) {
		Values.playFrPauseX = (int)playFrPauseX;
	}

	public static void setPlayFrPauseY(float playFrPauseY) {
		Values.playFrPauseY = (int)playFrPauseY;
	}
	
	public static void setGameScoreFinal(int gameScoreFinal) {
		// Takes an int and stores it unchanged, unlike the float-taking layout setters around it.
		Values.gameScoreFinal = gameScoreFinal;
	}

	public static void setExitButtonPositionX(float exitButtonPositionX) {
		Values.exitButtonPositionX = (int)exitButtonPositionX;
	}

	public static void setExitButtonPositionY(float exitButtonPositionY) {
		Values.exitButtonPositionY = (int)exitButtonPositionY;
	}

	public static void setMoreAppsButtonPositionX(float moreAppsButtonPositionX) {
		Values.moreAppsButtonPositionX = (int)moreAppsButtonPositionX;
	}

	public static void setMoreAppsButtonPositionY(float moreAppsButtonPositionY) {
		Values.moreAppsButtonPositionY = (int)moreAppsButtonPositionY;
	}

	public static void setGlobalHighscoreButtonPositionX(
			float globalHighscoreButtonPositionX) {
		Values.globalHighscoreButtonPositionX = (int)globalHighscoreButtonPositionX;
	}

	public static void setGlobalHighscoreButtonPositionY(
			float globalHighscoreButtonPositionY) {
		Values.globalHighscoreButtonPositionY = (int)globalHighscoreButtonPositionY;
	}

	public static void setLocalHighscoreButtonPositionX(
			float localHighscoreButtonPositionX) {
		Values.localHighscoreButtonPositionX = (int)localHighscoreButtonPositionX;
	}

	public static void setLocalHighscoreButtonPositionY(
			float localHighscoreButtonPositionY) {
		Values.localHighscoreButtonPositionY = (int)localHighscoreButtonPositionY;
	}

	public static void setProfileButtonPositionX(float profileButtonPositionX) {
		Values.profileButtonPositionX = (int)profileButtonPositionX;
	}

	public static void setProfileButtonPositionY(float profileButtonPositionY) {
		Values.profileButtonPositionY = (int)profileButtonPositionY;
	}

	public static void setInstructionButtonPositionX(
			float instructionButtonPositionX) {
		Values.instructionButtonPositionX = (int)instructionButtonPositionX;
	}

	public static void setInstructionButtonPositionY(
			float instructionButtonPositionY) {
		Values.instructionButtonPositionY = (int)instructionButtonPositionY;
	}

	public static void setPlayButtonPositionX(float playButtonPositionX) {
		Values.playButtonPositionX = (int)playButtonPositionX;
	}

	public static void setPlayButtonPositionY(float playButtonPositionY) {
		Values.playButtonPositionY = (int)playButtonPositionY;
	}

	public static void setButtonWidth(float buttonWidth) {
		// Truncates like the other layout setters. A scaled 329.9 would store 329, so a button can
		// come out up to one pixel smaller than the float result.
		Values.buttonWidth = (int)buttonWidth;
	}

	public static void setButtonHeight(float buttonHeight) {
		Values.buttonHeight = (int)buttonHeight;
	}

	public static void setGameLevel(int gameLevel) {
		Values.gameLevel = gameLevel;
	}
	
	public static void setVibrate(Vibrator vibrate) {
		// Replaces any earlier Vibrator; passing null clears it.
		Values.vibrate = vibrate;
	}
	
	public static void addEnemy(NinjaFlySprite pEnemy){
		
		// Appends to the end, so list order is insertion order.
		enemyPoolArray.add(pEnemy);
	}
	
	public static void setActivityClassReference(
			NinjaCockroachActivity activityClassReference) {
		Values.activityClassReference = activityClassReference;
	}
	
	public static void setGameState(int gameState) {
		// Any int is accepted, including values other than the three state codes.
		Values.gameState = gameState;
	}
	
	public static void setGameScore(int gameScore) {
		Values.gameScore = gameScore;
	}
	
	public static void setDefendedAreaX(int defendedAreaX) {
		Values.defendedAreaX = defendedAreaX;
	}

	public static void setDefendedAreaY(int defendedAreaY) {
		Values.defendedAreaY = defendedAreaY;
	}

	public static void setStageWidth(int stageWidth) {
		// Call before solveSizes. Changing the stage size later leaves the stored layout fields
		// unchanged until solveSizes runs again.
		Values.stageWidth = stageWidth;
	}

	public static void setStageHeight(int stageHeight) {
		Values.stageHeight = stageHeight;
	}

	public static void setNinjaRoachWidth(float ninjaRoachWidth) {
		// Float setter: the value is stored unchanged, with no truncation.
		Values.ninjaRoachWidth = ninjaRoachWidth;
	}

	public static void setNinjaRoachHeight(float ninjaRoachHeight) {
		Values.ninjaRoachHeight = ninjaRoachHeight;
	}

	public static void setNinjaFlyWidth(float ninjaFlyWidth) {
		Values.ninjaFlyWidth = ninjaFlyWidth;
	}

	public static void setNinjaFlyHeight(float ninjaFlyHeight) {
		Values.ninjaFlyHeight = ninjaFlyHeight;
	}

	public static void setBackgroundWidth(float backgroundWidth) {
		// solveSizes passes the scaled base stage, so this equals the stage width, up to float
		// rounding.
		Values.backgroundWidth = backgroundWidth;
	}

	public static void setBackgroundHeight(float backgroundHeight) {
		Values.backgroundHeight = backgroundHeight;
	}

	public static void setStunPowerUpWidth(float stunPowerUpWidth) {
		Values.stunPowerUpWidth = stunPowerUpWidth;
	}

	public static void setStunPowerUpHeight(float stunPowerUpHeight) {
		Values.stunPowerUpHeight = stunPowerUpHeight;
	}

	public static void setZapperPowerUpWidth(float zapperPowerUpWidth) {
		// The zapper and stun power-ups share the base size 82x60, so after solveSizes these equal
		// the stun values.
		Values.zapperPowerUpWidth = zapperPowerUpWidth;
	}

	public static void setZapperPowerUpHeight(float zapperPowerUpHeight) {
		Values.zapperPowerUpHeight = zapperPowerUpHeight;
	}

}
