/*
 * Controls the player's roach sprite. It places itself near the bottom centre of the stage,
 * records that spot as the defended area and loops an idle animation. One second after
 * construction, a posted runnable sets the game state to started and starts the enemy manager. On
 * every frame it reads GameManager's landed-fly count and gameOverIndexer. From these it starts
 * the game-over countdown and the blinking warning, hides the life indicators, or restores them
 * once the count returns to zero. Pause, resume and destroy cancel or repost these handler
 * callbacks.
 */
package com.syleno.games.action.ninjacockroach.gameelements;

import android.os.Handler;

import com.syleno.games.action.ninjacockroach.NinjaCockroachActivity;
import com.syleno.games.action.ninjacockroach.Values;
import com.syleno.games.action.ninjacockroach.gamemanagers.EnemyAndPowerupsManager;
import com.syleno.games.action.ninjacockroach.gamemanagers.GameManager;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.vertex.RectangleVertexBuffer;

public class NinjaRoachSprite extends AnimatedSprite
{
	private EnemyAndPowerupsManager mEnemyAndPowerupsManager;
	public float mWidth;
	public float mHeight;
	private Handler mHandler = new Handler();
	
	private Runnable mRunnable = new Runnable() 
	{
		public void run() 
		{
			Values.setGameState(Values.GAME_STATE_STARTED);
			mEnemyAndPowerupsManager.startManager();
		}
	};
	
	private boolean mIsAnimating = false;
	
	private Handler mAnimationHandler = new Handler();
	
	/**
	 * Ends a teleport. Runs 600 ms after one starts, clears the busy flag and returns to the idle
	 * loop over frames 0 to 9 at 300 ms each.
	 */
	private Runnable mAnimationRunnable = new Runnable() 
	{
		public void run() 
		{
			mIsAnimating = false;
			animate(new long[]{300, 300, 300, 300, 300, 300, 300, 300, 300, 300}, 0, 9, true);
		}
	};
	
	private Handler mWarningHandler = new Handler();
	
	// Blinks the warning overlay every 300 ms while a fly has landed
	private Runnable mWarningRunnable = new Runnable() 
	{
		public void run() 
		{
			if (Values.activityClassReference.mWarningOverlaySprite.isVisible()) {
				Values.activityClassReference.mWarningOverlaySprite.setVisible(false);
			} else {
				Values.activityClassReference.mWarningOverlaySprite.setVisible(true);
			}
			mWarningHandler.postDelayed(mWarningRunnable, 300);
		}
	};
	
	/**
	 * Goes true when a landed fly schedules the countdown and back to false when the count drops
	 * to zero. This stops the countdown and blink from being posted again on every frame.
	 */
	private boolean singleFireTimer = false;
	
	private GameManager mGameManagerReference;
	
	public NinjaRoachSprite(float pX, float pY, float pTileWidth, float pTileHeight, TiledTextureRegion pTiledTextureRegion, GameManager pGameManager) 
	{
		super(pX, pY, pTileWidth, pTileHeight, pTiledTextureRegion);
		initialise();	
		mGameManagerReference = pGameManager;
	}
	
	public NinjaRoachSprite(float pX, float pY, float pTileWidth, float pTileHeight, TiledTextureRegion pTiledTextureRegion, RectangleVertexBuffer pRectangleVertexBuffer, GameManager pGameManager) 
	{
		super(pX, pY, pTileWidth, pTileHeight, pTiledTextureRegion, pRectangleVertexBuffer);
		initialise();	
		mGameManagerReference = pGameManager;
	}
	
	public NinjaRoachSprite(float pX, float pY, TiledTextureRegion pTiledTextureRegion, GameManager pGameManager) 
	{
		super(pX, pY, pTiledTextureRegion);
		initialise();	
		mGameManagerReference = pGameManager;
	}
	
	public NinjaRoachSprite(float pX, float pY, TiledTextureRegion pTiledTextureRegion, RectangleVertexBuffer pRectangleVertexBuffer, GameManager pGameManager) 
	{
		super(pX, pY, pTiledTextureRegion, pRectangleVertexBuffer);
		initialise();	
		mGameManagerReference = pGameManager;
	}
	
	public void setEnemyAndPowerupsManager(EnemyAndPowerupsManager pEnemyAndPowerupsManager) 
	{
		this.mEnemyAndPowerupsManager = pEnemyAndPowerupsManager;
	}
	
	private void initialise() 
	{
		mWidth = this.getWidth();
		mHeight = this.getHeight();
		
		// Left edge is 53% of stage width minus half the sprite width. For an 800-wide stage and a
		// 100-wide sprite, x = 424 - 50 = 374; y is 70% of the way down the stage.
		float xPositionCenter = (Values.stageWidth * 0.53f) - (mWidth * 0.5f);
		float yPositionCenter = Values.stageHeight - (Values.stageHeight * 0.3f);
		
		Values.setDefendedAreaX((int)xPositionCenter);
		// Defended Y is the sprite's top edge plus its width, not its height.
		Values.setDefendedAreaY((int)yPositionCenter + (int)getWidth());
		
		setPosition(xPositionCenter, yPositionCenter);
				
		// After one second, unless paused or destroyed first, the game state is set and the enemy
		// manager starts, so setEnemyAndPowerupsManager must be called within that second.
		mHandler.postDelayed(mRunnable, 1000);
		
		this.animate(new long[]{300, 300, 300, 300, 300, 300, 300, 300, 300, 300}, 0, 9, true);
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) 
	{
		super.onManagedUpdate(pSecondsElapsed);
		
		
		// Fires once per landing episode. It schedules GameManager's game-over runnable after
		// COUNTDOWN_BEFORE_GAMEOVER and starts the 300 ms warning blink.
		if (mGameManagerReference.flyLanded > 0 && singleFireTimer == false) 
		{
			singleFireTimer = true;
			mGameManagerReference.mGameOverHandler.postDelayed(mGameManagerReference.mGameOverRunnable, Values.COUNTDOWN_BEFORE_GAMEOVER);
			mWarningHandler.postDelayed(mWarningRunnable, 300);
		} 
		
		// As gameOverIndexer rises, indicators are hidden in the order 3, 2, 1. Each case hides
		// one sprite, and earlier ones stay hidden from previous frames. Values outside 1 to 3
		// hide nothing.
		switch (mGameManagerReference.gameOverIndexer) 
		{
			case 1:
				Values.activityClassReference.mGameOverIndicator3Sprite.setVisible(false);
			break;
			
			case 2:
				Values.activityClassReference.mGameOverIndicator2Sprite.setVisible(false);
			break;
			
			case 3:
				Values.activityClassReference.mGameOverIndicator1Sprite.setVisible(false);
			break;
		}
		
		// Every fly has been cleared after a countdown began. Reset the index and the landed-fly
		// state, show all three indicators again, hide the overlay and stop the blink.
		if (mGameManagerReference.flyLanded == 0 && singleFireTimer == true) 
		{
			mGameManagerReference.gameOverIndexer = 0;
			singleFireTimer = false;
			mGameManagerReference.resetLandedFly();
			Values.activityClassReference.mGameOverIndicator1Sprite.setVisible(true);
			Values.activityClassReference.mGameOverIndicator2Sprite.setVisible(true);
			Values.activityClassReference.mGameOverIndicator3Sprite.setVisible(true);
			Values.activityClassReference.mWarningOverlaySprite.setVisible(false);
			mWarningHandler.removeCallbacks(mWarningRunnable);
		}
		
		// Holds the index at zero whenever no fly has landed, even if no countdown ran.
		if (mGameManagerReference.flyLanded == 0) 
		{
			mGameManagerReference.gameOverIndexer = 0;
		}
		
		Values.activityClassReference.gameSceneSorter();
	}
	
	public void doTeleportAnimation() 
	{
		// Calls made during a running teleport are ignored. It plays frames 9 to 17 once at 66 ms
		// each, about 594 ms, and the 600 ms callback then restores the idle loop.
		if (!mIsAnimating)
		{
			this.animate(new long[]{66, 66, 66, 66, 66, 66, 66, 66, 66}, 9, 17, false);
			mIsAnimating = true;
			mAnimationHandler.postDelayed(mAnimationRunnable, 600);
		}
	}
	
	public void onPause() 
	{
		// A start still pending is left to GameManager.onResume.
		mHandler.removeCallbacks(mRunnable);
		mWarningHandler.removeCallbacks(mWarningRunnable);
	}
	
	/**
	 * Restarts the blink only while a fly is still landed.
	 */
	public void onResume() 
	{
		if (mGameManagerReference.flyLanded > 0) 
		{
			mWarningHandler.postDelayed(mWarningRunnable, 300);
		}
	}
	
	/**
	 * Cancels pending callbacks and removes the sprite from touch handling at once. The detach
	 * from the scene is posted to the engine's update thread.
	 */
	public void destroy() 
	{
		mHandler.removeCallbacks(mRunnable);
		mWarningHandler.removeCallbacks(mWarningRunnable);
		final NinjaCockroachActivity parentActivity = Values.activityClassReference;
		
		if (parentActivity != null) 
		{
			parentActivity.mGameScene.unregisterTouchArea(this);
			
			parentActivity.runOnUpdateThread(new Runnable() 
			{
				public void run() 
				{
					parentActivity.mGameScene.detachChild(NinjaRoachSprite.this);
				}	
			});
		}
	}
}
