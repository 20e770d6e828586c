/*
 * Tracks the score, the held power-up and the count of landed flies. It runs two main-thread
 * countdowns on Handlers: one ends the game once enough ticks pass with a fly still landed, and
 * the other drops an unused power-up. The game-over flow is clearAndResetGame, which tears down
 * the scenes and saves the final score, then callGameOverScene, which submits and shows that
 * score. State is split between this class and the static Values class, and updateDisplay copies
 * the score across before drawing it. setEnemyAndPowerupsManager must be called before
 * clearAndResetGame, onPause or onResume, because they use that manager without a null check.
 */
package com.syleno.games.action.ninjacockroach.gamemanagers;

import android.os.Handler;

import com.syleno.games.action.ninjacockroach.GameUtilities;
import com.syleno.games.action.ninjacockroach.Values;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.font.Font;

public class GameManager {

	/**
	 * Distinct codes stored in powerUpType; only their inequality matters to the switches that
	 * read them.
	 */
	public static final int POWERUP_STUN = 14;
	public static final int POWERUP_ZAPPER = 15;
	public static final int POWERUP_NONE = 16;

	public int mPlayerScore = 0;
	public ChangeableText scoreText;
	public AnimatedSprite mPowerUpSpriteIndicator;
	public int powerUpType = POWERUP_NONE;

	/** number of flies that have landed on the ground;
	 * while any are landed when the game over countdown ends, the game is over
	 */
	public int flyLanded = 0; 
	
	//Game Over Handler
	public int gameOverIndexer = 0;
	public Handler mGameOverHandler = new Handler();
	/**
	 * Each run below Values.GAME_OVER_SECONDS increments gameOverIndexer and reposts itself after
	 * Values.COUNTDOWN_BEFORE_GAMEOVER ms. At the threshold it stops reposting and ends the game
	 * only if flyLanded is still above zero, so a countdown that finishes with no fly landed does
	 * nothing.
	 */
	public Runnable mGameOverRunnable = new Runnable(){
		public void run(){
			if(gameOverIndexer >= Values.GAME_OVER_SECONDS){
				/*clear game and go to gameover scene*/
				if(flyLanded > 0){
					// Teardown has to run first: it copies Values.gameScore into the final score
					// that callGameOverScene then displays.
					clearAndResetGame();
					callGameOverScene();
				}
			} else {
				gameOverIndexer++;
				mGameOverHandler.postDelayed(mGameOverRunnable, Values.COUNTDOWN_BEFORE_GAMEOVER);
			}
			
		}
	};
	
	/** Mechanic that determines that if you will not do a SHAKE or a "SLASH" for 5 seconds
	 * then the power up you picked up expires
	 */
	public int mPowerUpExpireIndexer = 0;
	public Handler mPowerUpExpireHandler = new Handler();
	public Runnable mPowerUpExpireRunnable = new Runnable(){
		public void run(){
			// From a counter of 0, five runs increment and repost, so the power-up clears on the
			// sixth run, about 6 s after startPowerUpExpire. The counter goes back to 0 on expiry
			// and when the power-up is used.
			if(mPowerUpExpireIndexer >= Values.POWERUP_EXPIRE_TIME){
				mPowerUpExpireIndexer = 0;
				if(powerUpType != POWERUP_NONE){
					powerUpType = POWERUP_NONE;
				}
				Values.activityClassReference.mShakeIndicatorSprite.setVisible(false);
			} else {
				mPowerUpExpireIndexer++;
				mPowerUpExpireHandler.postDelayed(mPowerUpExpireRunnable, 1000);
			}
			
		}
	};
	
	
	private EnemyAndPowerupsManager mEnemyAndPowerupsManager; 
	
	public void setEnemyAndPowerupsManager(
			EnemyAndPowerupsManager pEnemyAndPowerupsManager) {
		this.mEnemyAndPowerupsManager = pEnemyAndPowerupsManager;
	}
	
	/**
	 * Stops spawning and destroys every pooled enemy. It strips handlers, modifiers, touch areas
	 * and child scenes from both scenes and detaches the game scene from its parent.
	 * gameOverIndexer and flyLanded go back to 0.
	 */
	public void clearAndResetGame(){
		
		this.mEnemyAndPowerupsManager.stopManager();
		
		for(int i = 0; i < Values.enemyPoolArray.size(); i++){
			Values.enemyPoolArray.get(i).quickDestroy();
		}

		Values.setGameState(Values.GAME_STATE_GAMEOVER);

		gameOverIndexer = 0;
		
		Values.activityClassReference.mNinjaRoachSprite.destroy();
		
		Values.activityClassReference.mGameScene.clearUpdateHandlers();
		Values.activityClassReference.mGameScene.clearChildScene();
		Values.activityClassReference.mGameScene.clearEntityModifiers();
		Values.activityClassReference.mGameScene.clearTouchAreas();
		Values.activityClassReference.mGameScene.clearUpdateHandlers();
		Values.activityClassReference.mGameScene.detachSelf();
		
		Values.activityClassReference.mMainScene.clearUpdateHandlers();
		Values.activityClassReference.mMainScene.clearChildScene();
		Values.activityClassReference.mMainScene.clearEntityModifiers();
		Values.activityClassReference.mMainScene.clearTouchAreas();
		Values.activityClassReference.mMainScene.clearUpdateHandlers();
		
		// This must come before the reset below; saving after setGameScore(0) would store a final
		// score of 0.
		Values.setGameScoreFinal(Values.gameScore);
		
		flyLanded = 0;
		mPlayerScore = 0;
		Values.setGameScore(mPlayerScore);
		
		// bgSound may be null here. Pausing it and seeking to 0 makes the next play start the
		// track from the beginning.
		if(Values.activityClassReference.bgSound != null){
			Values.activityClassReference.bgSound.pause();
			Values.activityClassReference.bgSound.seekTo(0);
		}
	}
	
	public void callMainMenu(){
		
		flyLanded = 0;
		Values.activityClassReference.mMainScene.setChildScene(Values.activityClassReference.mMainMenueScene);
		
	}
	
	/**
	 * Expects clearAndResetGame to have run first, so Values.gameScoreFinal holds the score that
	 * is submitted and shown.
	 */
	public void callGameOverScene(){
		Values.activityClassReference.createScoreSendLoading().show();
		Values.activityClassReference.callScoreSubmit();
		
		if(Values.activityClassReference.gameOver != null)
			Values.activityClassReference.gameOver.play();
		
		flyLanded = 0;
		Values.activityClassReference.mMainScene.setChildScene(Values.activityClassReference.mGameOverScene);
		Values.activityClassReference.mFinalScore.setText("Score: " + Values.gameScoreFinal);
		
		// Centers the score text horizontally and keeps its y. With a stage width of 800 and a
		// text width of 200, x = 400 - 100 = 300. This runs after setText because the width
		// depends on the new text.
		float x = (Values.stageWidth * 0.5f) - (Values.activityClassReference.mFinalScore.getWidth() * 0.5f);
		Values.activityClassReference.mFinalScore.setPosition(x, Values.activityClassReference.mFinalScore.getY());
		
	}

	public void setScoreText(Font pFont){
		
		// ChangeableText sizes its buffer from the initial string, so this nine-character
		// placeholder lets scores of up to nine digits fit.
		scoreText = new ChangeableText(GameUtilities.getAdjustedWidth(140), GameUtilities.getAdjustedHeight(25), pFont, "000000000");
		
		mPowerUpSpriteIndicator = new AnimatedSprite(GameUtilities.getAdjustedWidth(91), GameUtilities.getAdjustedHeight(33), GameUtilities.getAdjustedWidth(60), GameUtilities.getAdjustedHeight(44), Values.activityClassReference.mPowerupIndicator);
		Values.activityClassReference.mGameScene.attachChild(mPowerUpSpriteIndicator);
		
		Values.setGameScore(this.mPlayerScore);
		
		Values.activityClassReference.mGameScene.attachChild(scoreText);
	}
	
	/**
	 * The countdown indexes are kept, so after onResume both countdowns continue from where they
	 * stopped instead of starting over.
	 */
	public void onPause(){
		Values.activityClassReference.bgSound.pause();
		// While the state is not GAME_STATE_STARTED, the sensor listener ignores shakes.
		Values.setGameState(Values.GAME_STATE_PAUSE);
		mGameOverHandler.removeCallbacks(mGameOverRunnable);
		mPowerUpExpireHandler.removeCallbacks(mPowerUpExpireRunnable);
		
		this.mEnemyAndPowerupsManager.onPause();
		Values.activityClassReference.mNinjaRoachSprite.onPause();
		for(int i = 0; i < Values.enemyPoolArray.size(); i++){
			Values.enemyPoolArray.get(i).onPause();
		}
	}
	
	public void onResume(){		
		Values.activityClassReference.bgSound.play();
		Values.setGameState(Values.GAME_STATE_STARTED);
		// The game-over countdown restarts only while a fly is landed, and expiry only while a
		// power-up is held.
		if(flyLanded > 0)
			mGameOverHandler.postDelayed(mGameOverRunnable, Values.COUNTDOWN_BEFORE_GAMEOVER);
		if(this.powerUpType != POWERUP_NONE)
			mPowerUpExpireHandler.postDelayed(mPowerUpExpireRunnable, 1000);
		Values.activityClassReference.mNinjaRoachSprite.onResume();
		this.mEnemyAndPowerupsManager.onResume();
		for(int i = 0; i < Values.enemyPoolArray.size(); i++){
			Values.enemyPoolArray.get(i).onResume();
		}
	}

	/**
	 * Shows the shake hint and schedules the first expiry tick 1 s later. The counter is not reset
	 * here; it relies on the previous expiry or on stopPowerUpExpire having zeroed it.
	 */
	public void startPowerUpExpire(){
		Values.activityClassReference.mShakeIndicatorSprite.setVisible(true);
		mPowerUpExpireHandler.postDelayed(mPowerUpExpireRunnable, 1000);
	}
	
	/**
	 * Runs when a power-up is spent: cancels the pending tick and zeroes the counter, so the next
	 * pickup gets the full time.
	 */
	public void stopPowerUpExpire(){
		Values.activityClassReference.mShakeIndicatorSprite.setVisible(false);
		mPowerUpExpireHandler.removeCallbacks(mPowerUpExpireRunnable);
		mPowerUpExpireIndexer = 0;
	}
	
	/**
	 * The score is pushed into Values first and then read back from Values.gameScore for display.
	 * Indicator tiles are zapper 0, stun 1 and none 2; any other powerUpType leaves the tile
	 * unchanged.
	 */
	public void updateDisplay(){
		Values.setGameScore(this.mPlayerScore);
		scoreText.setText(Values.gameScore + "");
		
		switch(this.powerUpType){
			case POWERUP_STUN:
				this.mPowerUpSpriteIndicator.setCurrentTileIndex(1);
			break;
			case POWERUP_ZAPPER:
				this.mPowerUpSpriteIndicator.setCurrentTileIndex(0);
			break;
			case POWERUP_NONE:
				this.mPowerUpSpriteIndicator.setCurrentTileIndex(2);
			break;
		}
	}
	
	/**
	 * The game-over check and onResume only test flyLanded > 0, so the count matters only as zero
	 * versus positive.
	 */
	public void registerLandedFly(){
		flyLanded++;
	}
	
	public void removedLandedFly(){
		flyLanded--;
		
	}
	
	/**
	 * Zeroes the count and cancels any pending game-over tick; gameOverIndexer keeps its value.
	 */
	public void resetLandedFly(){
		flyLanded = 0;
		mGameOverHandler.removeCallbacks(mGameOverRunnable);
	}
}
