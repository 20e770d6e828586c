/*
 * A collectable powerup that loops an animation chosen by its type. On each update it moves
 * horizontally by a screen-adjusted step and removes itself once it is fully past the far edge.
 * Tapping it records the matching powerup type in GameManager, refreshes the display, starts the
 * expiry timer, stops further touches and enlarges it. After that it shrinks on every update until
 * a runnable posted 400 ms after the tap removes it. Removal always runs on the engine's update
 * thread.
 */
package com.syleno.games.action.ninjacockroach.gameelements;

import android.os.Handler;
import android.view.MotionEvent;

import com.syleno.games.action.ninjacockroach.GameUtilities;
import com.syleno.games.action.ninjacockroach.NinjaCockroachActivity;
import com.syleno.games.action.ninjacockroach.Values;
import com.syleno.games.action.ninjacockroach.gamemanagers.GameManager;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.vertex.RectangleVertexBuffer;

public class PowerupSprite extends AnimatedSprite
{
	/**
	 * Movement pattern values. Any other value leaves the sprite where it is.
	 */
	public static final int MOVE_RIGHT = 2;
	public static final int MOVE_LEFT = 1;
	
	/**
	 * A type other than these two uses the 8-frame loop. On a tap it only scales up and stops
	 * taking touches.
	 */
	public static final int POWER_TYPE_STUN = 5;
	public static final int POWER_TYPE_ELECTRICT = 6;
	
	private NinjaCockroachActivity parentActivity;
	private int mMovementPattern;
	
	private float mWidth;
	private float mX;
	private float mY;
	
	/**
	 * Base step per update before GameUtilities.getAdjustedWidth scales it in initialise.
	 */
	private int mRawSpeed = 3;
	private int mSpeed = 0;
	
	private int mPowerupType;
	
	/**
	 * Set on tap. It stops movement and starts the shrink.
	 */
	private boolean mGot = false;
	
	private GameManager mGameManagerReference;
	
	/**
	 * Delayed removal posted after collection. destroy cancels it when it runs.
	 */
	private Handler mHandler = new Handler();
	private Runnable mRunnable = new Runnable() 
	{
		public void run() 
		{
			destroy();
		}
	};
	
	public PowerupSprite(float pX, float pY, float pTileWidth, float pTileHeight, TiledTextureRegion pTiledTextureRegion, int pType, int pPath, GameManager pGameManagerReference) 
	{
		super(pX, pY, pTileWidth, pTileHeight, pTiledTextureRegion);
		
		mMovementPattern = pPath;
		mPowerupType = pType;
		mGameManagerReference = pGameManagerReference;
	    
		initialise();
	}
	
	public PowerupSprite(float pX, float pY, float pTileWidth, float pTileHeight, TiledTextureRegion pTiledTextureRegion, RectangleVertexBuffer pRectangleVertexBuffer, int pType, int pPath, GameManager pGameManagerReference) 
	{
		super(pX, pY, pTileWidth, pTileHeight, pTiledTextureRegion, pRectangleVertexBuffer);
		
		mMovementPattern = pPath;
		mPowerupType = pType;
		mGameManagerReference = pGameManagerReference;
	    
		initialise();
	}
	
	public PowerupSprite(float pX, float pY, TiledTextureRegion pTiledTextureRegion, int pType, int pPath, GameManager pGameManagerReference) 
	{
		super(pX, pY, pTiledTextureRegion);
		
		mMovementPattern = pPath;
		mPowerupType = pType;
		mGameManagerReference = pGameManagerReference;
		
		initialise();
	}
	
	public PowerupSprite(float pX, float pY, TiledTextureRegion pTiledTextureRegion, RectangleVertexBuffer pRectangleVertexBuffer, int pType, int pPath, GameManager pGameManagerReference) 
	{
		super(pX, pY, pTiledTextureRegion, pRectangleVertexBuffer);
		
		mMovementPattern = pPath;
		mPowerupType = pType;
		mGameManagerReference = pGameManagerReference;
		
		initialise();
	}
	
	private void initialise() 
	{
		// Stun loops frames 0 to 2 and other types loop frames 0 to 7, all at 100 ms per frame.
		if (mPowerupType == POWER_TYPE_STUN) 
		{
			this.animate(new long[]{100, 100, 100}, 0, 2, true);
		}
		else 
		{
			this.animate(new long[]{100, 100, 100, 100, 100, 100, 100, 100}, 0, 7, true);
		}
		
		// Left-moving powerups are drawn mirrored by flipping the texture region.
		if (mMovementPattern == MOVE_LEFT) {
			this.getTextureRegion().setFlippedHorizontal(true);
		}
		
		parentActivity = Values.activityClassReference;
		mWidth = this.getWidth();
		
		// The int cast truncates the adjusted step, so 3.6 becomes 3 pixels per update.
		mSpeed = (int)GameUtilities.getAdjustedWidth(mRawSpeed);
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) 
	{
		super.onManagedUpdate(pSecondsElapsed);
		
		// Shrink once collected
		if (mGot) 
		{
			// From scale 1.0 the sprite reaches zero after 10 updates and stays there. Removal
			// comes from the destroy posted 400 ms after the tap.
			this.setScaleX(Math.max(0f, this.getScaleX() - 0.1f));
			this.setScaleY(Math.max(0f, this.getScaleY() - 0.1f));
		}
		
		switch(this.mMovementPattern) 
		{
			case MOVE_LEFT:
				moveleftPath();
			break;
			
			case MOVE_RIGHT:
				moveRightPath();
			break;
		}
		
		Values.activityClassReference.mGameScene.sortToHighestPointLevel6(this);
	}

	private void moveRightPath() 
	{
		if (!mGot)
		{
			mX = this.getX();
			mY = this.getY();
			
			this.setPosition(mX + mSpeed, mY);
			
			// Tests the x from before this step, so removal starts on the update after the sprite
			// passes stageWidth plus its width.
			if (mX >= Values.stageWidth + mWidth) {
				destroy();
			}
		}
	}

	private void moveleftPath() 
	{
		if (!mGot)
		{
			mX = this.getX();
			mY = this.getY();
			
			this.setPosition(mX - mSpeed, mY);
			
			// An x at or below minus the width means the sprite is entirely past the left edge.
			if (mX <= -mWidth) {
				destroy();
			}
		}
	}
	
	/**
	 * The removal steps run on the update thread. They cancel the delayed removal, then take the
	 * sprite out of touch handling and out of the scene.
	 */
	private void destroy() 
	{
		parentActivity.runOnUpdateThread(new Runnable() 
		{
			public void run() 
			{
				mHandler.removeCallbacks(mRunnable);
				parentActivity.mGameScene.unregisterTouchArea(PowerupSprite.this);
				parentActivity.mGameScene.detachChild(PowerupSprite.this);
			}	
		});
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) 
	{	
		switch (pSceneTouchEvent.getAction()) 
		{
			// Collection happens on press. Unregistering the touch area just after means it cannot
			// be collected twice.
			case MotionEvent.ACTION_DOWN:
				
				switch (mPowerupType) 
				{
					case POWER_TYPE_STUN:
						mGot = true;
						mGameManagerReference.powerUpType = GameManager.POWERUP_STUN;
						mHandler.postDelayed(mRunnable, 400);
						mGameManagerReference.updateDisplay();	
						mGameManagerReference.startPowerUpExpire();
					break;
					
					case POWER_TYPE_ELECTRICT:
						mGot = true;
						mGameManagerReference.powerUpType = GameManager.POWERUP_ZAPPER;
						mHandler.postDelayed(mRunnable, 400);
						mGameManagerReference.updateDisplay();
				        mGameManagerReference.startPowerUpExpire();
					break;
				}
				
				parentActivity.mGameScene.unregisterTouchArea(this);
				
				// Pops to 1.8 on press. With mGot set, the update loop then takes 0.1 off per
				// update and reaches zero after 18 updates.
				this.setScale(1.8f);
			break;
			
			case MotionEvent.ACTION_UP:
				// Returns to normal size on release.
				this.setScale(1.0f);
			break;
		}
		
		// Every touch on the sprite is reported as handled.
		return true;
	}
}
