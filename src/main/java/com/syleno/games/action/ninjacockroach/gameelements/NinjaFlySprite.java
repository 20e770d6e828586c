/*
 * Moves one enemy sprite each frame toward a landing point just above the defended area and
 * handles its hits, stuns and death. All constructors lead into initialise. It sets speed, hit
 * points and score from the type and picks a random destination; for random types it also builds a
 * waypoint list that ends at that destination. onManagedUpdate sends each frame to a straight,
 * zigzag or waypoint path method, and on arrival flyLanded tells the GameManager once. Touches and
 * jutsu calls lower hit points, set the stun flag and post mRunnable on mHandler; that either ends
 * the stun or, for a dead fly, calls destroy to add score and detach the sprite.
 */
package com.syleno.games.action.ninjacockroach.gameelements;

import android.os.Handler;

import com.syleno.games.action.ninjacockroach.GameUtilities;
import com.syleno.games.action.ninjacockroach.NinjaCockroachActivity;
import com.syleno.games.action.ninjacockroach.Values;
import com.syleno.games.action.ninjacockroach.gamemanagers.GameManager;

import java.util.ArrayList;
import java.util.Random;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.vertex.RectangleVertexBuffer;

/**
 * Ninja Fly is the enemy of the game. Each fly follows the path pattern of its type
 * (normal, zigzag or random) towards the defended area and lands there. It can be
 * killed by touches or by jutsu, which adds its score value to the player's score.
 */
public class NinjaFlySprite extends AnimatedSprite {
	
	//===========================================================
    // Constants
	//===========================================================
	
	public static final int TYPE_ENEMY_NORMAL = 0;
	public static final int TYPE_ENEMY_ZIGZAG = 1;
	
	/**
	 * In onManagedUpdate the FAST types share the straight path of the NORMAL types; they differ
	 * only in the speed, hit points and score set in initialise.
	 */
	public static final int TYPE_ENEMY_FAST = 2;
	public static final int TYPE_ENEMY_RANDOM = 3;
	
	public static final int TYPE_ENEMY_TOUGH_NORMAL = 4;
	public static final int TYPE_ENEMY_TOUGH_ZIGZAG = 5;
	
	public static final int TYPE_ENEMY_TOUGH_FAST = 6;
	public static final int TYPE_ENEMY_TOUGH_RANDOM = 7;
	
	/**
	 * In every type set up in initialise, the score matches the hit points: 1 hit point gives 10,
	 * 2 give 20, 3 give 50. destroy adds it to the player's score.
	 */
	public static final int SINGLE_TAP_SCORE = 10;
	public static final int DOUBLE_TAP_SCORE = 20;
	public static final int TRIPLE_TAP_SCORE = 50;
	
	//===========================================================
	// Fields
	//===========================================================
	
	private GameManager mGameManagerReference;
	
	//Enemy Variables
	public boolean mIsClickable = true;
	/**
	 * Set once hit points reach 0 from a touch or the ground jutsu, or at once by the electric
	 * jutsu. It blocks further touch damage and makes mRunnable call destroy instead of ending the
	 * stun.
	 */
	public boolean mIsDead = false;
	
	/**
	 * Set only by the zigzag path on landing; it stops zigzagPathPattern from posting the
	 * side-switch runnable again.
	 */
	private boolean mIsDestinationArrived = false;
	/**
	 * While true, the path methods compute a step but do not move the sprite; mRunnable clears it.
	 */
	private boolean mStunStatus = false;
	/**
	 * Delay in milliseconds before a touched fly that survives recovers; mLongStunTimer is used
	 * for the ground jutsu instead.
	 */
	private int mStunTimer = 500;
	private int mLongStunTimer = 5000;
	/**
	 * Guards flyLanded so registerLandedFly counts the fly once. It is cleared together with
	 * removedLandedFly when a landed fly dies, which keeps the GameManager's count balanced.
	 */
	private boolean mIsHasLanded = false;
	/**
	 * Compared in destroy and quickDestroy to find this fly's entries in Values.enemyPoolArray.
	 */
	public int mID;
	
	//Fly type
	public int mType;
	
	/**
	 * Lowered by one per touch or ground jutsu; the path methods move the fly only while it is
	 * above 0.
	 */
	private int mHitpoint;
	private int mScoreValue;
	public float mWidth;
	public float mHeight;
	private float mSpeed;
	private float mDestinationX;
	private float mDestinationY;
	/**
	 * Per-frame step lengths: mSpeed is passed through GameUtilities.getAdjustedWidth and
	 * getAdjustedHeight separately, so the horizontal and vertical steps can differ.
	 */
	private float mAdjustedSpeedX;
	private float mAdjustedSpeedY;
	
	//Used for checking if destination is arrived precisely.
	private int marginalX;
	/**
	 * Arrival tolerance. A target counts as reached when the truncated next position lies strictly
	 * within marginalX and marginalY of it on both axes. This is needed because a fixed step
	 * rarely lands exactly on the target.
	 */
	private int marginalY;
	
	//Runnables for stunning state
	private Handler mHandler = new Handler();
	
	/**
	 * If the fly is dead, this calls destroy. Otherwise it ends the stun, undoes the 1.2 scale set
	 * by a touch and restarts the looping flight frames 0–7.
	 */
	private Runnable mRunnable = new Runnable(){
		public void run() {
			if (mHitpoint <= 0 && mIsDead) {
				destroy();
			}else {
				mStunStatus = false;
				setScale(1);
				NinjaFlySprite.this.animate(new long[] {100, 100, 100, 100, 100, 100, 100, 100}, 0, 7, true);
			}
		}
	};
	
	//Random Ninja Fly specific Variables
	private ArrayList<int[]> mPathCoordinates;
	private Random mRandomizer;
	/**
	 * mPathFinished is the index of the waypoint now targeted; it starts at 0 and only
	 * randomPathPattern advances it.
	 */
	private int mPathNumber;
	private int mPathFinished;
	
	//ZigZag Ninja Fly specific Variables
	private Handler mZigZagHandler;
	private boolean mZigZagReady = false;
	private boolean mZigZagSwitch = true;
	private int mX_PathModif = 0;
	/**
	 * Toggles the zigzag target X between 10% of the stage width and the stage width minus 10%
	 * minus the sprite width, flipping the texture to match. Clearing mZigZagReady lets
	 * zigzagPathPattern post it again 500 ms later, so the fly changes sides about every half
	 * second. The first run, posted from initialise, picks the left target.
	 */
	private Runnable mZigZagRunnable = new Runnable () {
		public void run() {
			mZigZagReady = false;
			if (mZigZagSwitch) {
				mZigZagSwitch = false;
				getTextureRegion().setFlippedHorizontal(true);
				mX_PathModif = (int) (Values.stageWidth * 0.10);
			}else if (!mZigZagSwitch) {
				mZigZagSwitch = true;	
				mX_PathModif = (int) (Values.stageWidth - (Values.stageWidth * 0.10) - mWidth);
				getTextureRegion().setFlippedHorizontal(false);
			}
		}
	};
	
	//===========================================================
    // Constructors
	//===========================================================
	
	public NinjaFlySprite(float pX, float pY, float pTileWidth, float pTileHeight,
			TiledTextureRegion pTiledTextureRegion, int pEnemyType, GameManager pGameManagerReference) {
		// Every constructor calls initialise after super, so getWidth and getHeight already hold
		// the tile size.
		super(pX, pY, pTileWidth, pTileHeight, pTiledTextureRegion);
		initialise(pEnemyType, pGameManagerReference);
	}
	
	public NinjaFlySprite(float pX, float pY, float pTileWidth, float pTileHeight,
			TiledTextureRegion pTiledTextureRegion,
			RectangleVertexBuffer pRectangleVertexBuffer, 
			int pEnemyType, GameManager pGameManagerReference) {
		super(pX, pY, pTileWidth, pTileHeight, pTiledTextureRegion, pRectangleVertexBuffer);
		initialise(pEnemyType, pGameManagerReference);
	}
	
	public NinjaFlySprite(float pX, float pY, 
			TiledTextureRegion pTiledTextureRegion, int pEnemyType, GameManager pGameManagerReference) {
		super(pX, pY, pTiledTextureRegion);
		initialise(pEnemyType, pGameManagerReference);
	}
	
	public NinjaFlySprite(float pX, float pY,
			TiledTextureRegion pTiledTextureRegion,
			RectangleVertexBuffer pRectangleVertexBuffer, 
			int pEnemyType, GameManager pGameManagerReference) {
		super(pX, pY, pTiledTextureRegion, pRectangleVertexBuffer);
		initialise(pEnemyType, pGameManagerReference);
	}
	
	//===========================================================
    // Initialization Methods
	//===========================================================
	
	private void initialise(int pEnemyType, GameManager pGameManager) {
		// Cached before createRandomPaths runs, because that method clamps waypoints with mWidth
		// and mHeight.
		mWidth = getWidth();
		mHeight = getHeight();
		
		marginalX = (int) GameUtilities.getAdjustedWidth(5);
		marginalY = (int) GameUtilities.getAdjustedHeight(5);
		
		mGameManagerReference = pGameManager;
		
		mType = pEnemyType;
		
		// An unknown type keeps speed, hit points and score at 0, and the default case in
		// onManagedUpdate never moves it.
		switch (mType) {
		case TYPE_ENEMY_NORMAL:
			mSpeed = 1.3f;
			mHitpoint = 2;
			mScoreValue = DOUBLE_TAP_SCORE;
			break;
			
		case TYPE_ENEMY_ZIGZAG:
			mZigZagHandler = new Handler();
			// Posted after 1 ms so that mX_PathModif, which is 0 until then, gets its first target
			// soon after creation.
			mZigZagHandler.postDelayed(mZigZagRunnable, 1);
			mSpeed = 1.3f;
			mHitpoint = 2;
			mScoreValue = DOUBLE_TAP_SCORE;
			break;
			
		case TYPE_ENEMY_FAST:
			mSpeed = 3.3f;
			mHitpoint = 1;
			mScoreValue = SINGLE_TAP_SCORE;
			break;
			
		case TYPE_ENEMY_RANDOM:
			mRandomizer = new Random();
			// Waypoints are built before the destination is chosen; the destination is appended
			// afterwards as the last waypoint.
			createRandomPaths();
			mSpeed = 3.1f;
			mHitpoint = 2;
			mScoreValue = DOUBLE_TAP_SCORE;
			break;
			
		case TYPE_ENEMY_TOUGH_NORMAL:
			mSpeed = 0.8f;
			mHitpoint = 3;
			mScoreValue = TRIPLE_TAP_SCORE;
			break;
			
		case TYPE_ENEMY_TOUGH_ZIGZAG:
			mZigZagHandler = new Handler();
			mZigZagHandler.postDelayed(mZigZagRunnable, 1);
			mSpeed = 1.9f;
			mHitpoint = 3;
			mScoreValue = TRIPLE_TAP_SCORE;
			break;
			
		case TYPE_ENEMY_TOUGH_FAST:
			mSpeed = 2.5f;
			mHitpoint = 2;
			mScoreValue = DOUBLE_TAP_SCORE;
			break;
			
		case TYPE_ENEMY_TOUGH_RANDOM:
			mRandomizer = new Random();
			createRandomPaths();
			mSpeed = 2.9f;
			mHitpoint = 3;
			mScoreValue = TRIPLE_TAP_SCORE;
			break;

		default:
			break;
		}
		
		Random mRandomNumberGen = new Random();
		// Destination X is random in [0, stageWidth) and raised to at least 10% of the width. With
		// stageWidth 480, 20 becomes 48.
		float mRandomXdesination = mRandomNumberGen.nextInt(Values.stageWidth);
		
		if (mRandomXdesination <= Values.stageWidth * 0.10) {
			mRandomXdesination = (float) (Values.stageWidth * 0.10);
		}
		
		// Values at or past stageWidth − 10% − mWidth are shifted left by 10% + mWidth. With
		// stageWidth 480 and mWidth 40 the limit is 392, so 450 becomes 450 − 48 − 40 = 362.
		if(mRandomXdesination >= Values.stageWidth - 
				(Values.stageWidth * 0.10) - mWidth) {
			mRandomXdesination = (float) (mRandomXdesination - (Values.stageWidth * 0.10) 
					- mWidth);
		}
		
		mDestinationX = mRandomXdesination;
		// The landing line sits 5% of the stage height above defendedAreaY; with stageHeight 800
		// that is 40 px above.
		mDestinationY = Values.defendedAreaY - (int) (Values.stageHeight * 0.05);
		
		// Only random types have a path list; appending the destination makes their last waypoint
		// the same landing point the other types use.
		if(mPathCoordinates != null) {
			int finalCoords[] = {(int)mDestinationX, (int)mDestinationY};
			mPathCoordinates.add(finalCoords);
		}
		
		mAdjustedSpeedX = GameUtilities.getAdjustedWidth(mSpeed);
		mAdjustedSpeedY = GameUtilities.getAdjustedHeight(mSpeed);
		
		// Flight loop: frames 0–7 at 100 ms each, repeating.
		this.animate(new long[] {100, 100, 100, 100, 100, 100, 100, 100}, 0, 7, true);
	}
	
	private void createRandomPaths() {
		// nextInt(3) yields 0–2, so each random fly gets 2 to 4 waypoints before its landing
		// point.
		mPathNumber = mRandomizer.nextInt(3) + 2;
		mPathCoordinates = new ArrayList<int[]>();
		
		for (int i = 0; i < mPathNumber; i++) {
			int xCoords = mRandomizer.nextInt(Values.stageWidth);
			int yCoords = mRandomizer.nextInt(Values.stageHeight);
			
			// X is kept between 10% of the width and the width − 10% − mWidth. Y is kept between
			// 10% of the height and the height − 40% − mHeight; with stageHeight 800 and mHeight
			// 40 that is [80, 440], the upper part of the stage.
			if (xCoords >= Values.stageWidth - (Values.stageWidth * 0.10) - mWidth) {
				xCoords = (int) (Values.stageWidth - (Values.stageWidth * 0.10) - mWidth);
			}else if (xCoords <= Values.stageWidth * 0.10){
				xCoords = (int) (Values.stageWidth * 0.10);
			}
			
			if (yCoords >= Values.stageHeight - (Values.stageHeight * 0.40) - mHeight) {
				yCoords = (int) (Values.stageHeight - (Values.stageHeight * 0.40) - mHeight);
			}else if (yCoords <= Values.stageHeight * 0.10){
				yCoords = (int) (Values.stageHeight * 0.10);
			}
			
			int coords[] = {xCoords, yCoords};
			
			mPathCoordinates.add(coords);
		}
	}
	
	//===========================================================
    // Update Methods
	//===========================================================
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// The base sprite's per-frame update runs first, whatever the type.
		super.onManagedUpdate(pSecondsElapsed);
		switch (mType) {
		case TYPE_ENEMY_NORMAL:
		case TYPE_ENEMY_FAST:
		case TYPE_ENEMY_TOUGH_NORMAL:
		case TYPE_ENEMY_TOUGH_FAST:
			normalPathPattern();
			break;
			
		case TYPE_ENEMY_ZIGZAG:
		case TYPE_ENEMY_TOUGH_ZIGZAG:
			zigzagPathPattern();
			break;
			
		case TYPE_ENEMY_RANDOM:
		case TYPE_ENEMY_TOUGH_RANDOM:
			randomPathPattern();
			break;
		default:
			break;
		}
	}
	
	//===========================================================
    // Common Action Methods
	//===========================================================
	
	private void normalPathPattern() {
		
		float currentX = this.getX();
		float currentY = this.getY();
		
		float distanceDiffX = mDestinationX - currentX; 
		float distanceDiffY = mDestinationY - currentY;
		
		// The direction comes from atan2, then cos and sin. For a target 30 px right and 40 px
		// down this gives (0.6, 0.8); with both adjusted speeds at 2, the step is (1.2, 1.6).
		float directionRadial = (float)Math.atan2(distanceDiffY, distanceDiffX);
		
		final float directionX = (float)Math.cos(directionRadial);
		final float directionY = (float)Math.sin(directionRadial);
		
		final float nextX = currentX + mAdjustedSpeedX * directionX;
		final float nextY = currentY + mAdjustedSpeedY * directionY;
		
		// Stunned flies and flies with no hit points left stay in place; the computed step is
		// discarded.
		if (!mStunStatus && mHitpoint > 0) {
			// The check uses the next position, not the current one. On arrival the fly stops, and
			// flyLanded is then called every frame but acts only the first time.
			if (((int)nextX) > (mDestinationX - marginalX) &&
					((int)nextX) < (mDestinationX + marginalX) && 
					((int)nextY) > (mDestinationY - marginalY) &&
					((int)nextY) < (mDestinationY + marginalY)) {
				flyLanded();
			}else {		
				// Flips the texture so the fly faces its horizontal direction of travel.
				if (nextX >= currentX) {
					this.getTextureRegion().setFlippedHorizontal(false);
				}else {
					this.getTextureRegion().setFlippedHorizontal(true);
				}
			
				this.setPosition(nextX, nextY);
			}
		}
	}
	
	//Code for when one of the flies has finally reached destination.
	private void flyLanded() {
		if (!mIsHasLanded) {
			mIsHasLanded = true;
			mGameManagerReference.registerLandedFly();
			
			// Plays landing frames 8–10 once. If the fly is later stunned and survives, mRunnable
			// brings back the flight loop.
			this.animate(new long[] {100, 100, 100}, 8, 10, false);
		}
	}
	
	private void randomPathPattern() {
		
		float currentX = this.getX();
		float currentY = this.getY();
		
		// The current waypoint is the target; the last one is the landing destination added in
		// initialise.
		int newDestinationX = mPathCoordinates.get(mPathFinished)[0];
		int newDestinationY = mPathCoordinates.get(mPathFinished)[1];
		
		float distanceDiffX = newDestinationX - currentX; 
		float distanceDiffY = newDestinationY - currentY;
		
		float directionRadial = (float)Math.atan2(distanceDiffY, distanceDiffX);
		
		final float directionX = (float)Math.cos(directionRadial);
		final float directionY = (float)Math.sin(directionRadial);
		
		final float nextX = currentX + mAdjustedSpeedX * directionX;
		final float nextY = currentY + mAdjustedSpeedY * directionY;
		
		if (!mStunStatus && mHitpoint > 0) {
			if (((int)nextX) > (newDestinationX - marginalX)&&
					((int)nextX) < (newDestinationX + marginalX) && 
					((int)nextY) > (newDestinationY - marginalY) &&
					((int)nextY) < (newDestinationY + marginalY)) {
				// Moves to the next waypoint on arrival; after the last one it calls flyLanded
				// instead, so the index never goes past the end of the list.
				if (mPathFinished < mPathCoordinates.size() - 1) {
					mPathFinished++;
				}else {
					flyLanded();
				}
			}else {
				if (nextX >= currentX) {
					this.getTextureRegion().setFlippedHorizontal(false);
				}else {
					this.getTextureRegion().setFlippedHorizontal(true);
				}
			
				this.setPosition(nextX, nextY);
			}
		}
	}
	
	private void zigzagPathPattern() {
		
		float currentX = this.getX();
		float currentY = this.getY();
		
		// The horizontal target is the zigzag X and the vertical target is the landing line. The
		// horizontal step is tripled, so side-to-side travel is faster than the descent.
		float distanceDiffX = mX_PathModif - currentX; 
		float distanceDiffY = mDestinationY - currentY;
		
		float directionRadial = (float)Math.atan2(distanceDiffY, distanceDiffX);
		
		final float directionX = (float)Math.cos(directionRadial);
		final float directionY = (float)Math.sin(directionRadial);
		
		final float nextX = currentX + (mAdjustedSpeedX * 3) * directionX;
		final float nextY = currentY + (mAdjustedSpeedY) * directionY;
		
		// mZigZagReady allows only one pending side switch at a time, and no new one is posted
		// once the fly has arrived.
		if (!mZigZagReady && !mIsDestinationArrived) {
			mZigZagReady = true;
			mZigZagHandler.postDelayed(mZigZagRunnable, 500);
		}
		
		if (!mStunStatus && mHitpoint > 0) {
			// Landing is judged by Y alone: within 3 px of mDestinationY. Facing is set by the
			// zigzag runnable, not here.
			if (currentY >= mDestinationY - 3) {
				mIsDestinationArrived = true;
				flyLanded();
			}else {					
				this.setPosition(nextX, nextY);
			}
		}
	}
	
	//===========================================================
    // Death and Destroyed Entity Related
	//===========================================================
	
	private void destroy() {
		// Called from mRunnable. It adds the score, cancels pending runnables and unregisters the
		// touch area. It then hands the pool removal and the detach to the engine's update thread
		// through runOnUpdateThread, instead of making those changes on the handler's thread.
		this.mIsClickable = false;
		
		mGameManagerReference.mPlayerScore = mGameManagerReference.mPlayerScore + mScoreValue;
		mGameManagerReference.updateDisplay();
		
		if (mZigZagHandler != null) {
			mZigZagHandler.removeCallbacks(mZigZagRunnable);
		}
		
		mHandler.removeCallbacks(mRunnable);
		
		final NinjaCockroachActivity parentActivity = Values.activityClassReference;
		
		if (parentActivity != null) {
			parentActivity.mGameScene.unregisterTouchArea(this);
		}
		
		parentActivity.runOnUpdateThread(new Runnable() {
			
			public void run() {
				for (int i = 0; i < Values.enemyPoolArray.size(); i++) {
					if (mID == Values.enemyPoolArray.get(i).mID) {
						Values.enemyPoolArray.remove(i);
					}
				}
				
				parentActivity.mGameScene.detachChild(NinjaFlySprite.this);
			}
		});
	}
	
	public void quickDestroy() {
		// Removes this fly without adding any score, for example when a game is torn down.
		mGameManagerReference.removedLandedFly();
		// A pending death must not score in the next game.
		mHandler.removeCallbacks(mRunnable);
		
		final NinjaCockroachActivity parentActivity = Values.activityClassReference;		
		parentActivity.mGameScene.unregisterTouchArea(this);
		
		parentActivity.runOnUpdateThread(new Runnable() {
			
			public void run() {
				for (int i = 0; i < Values.enemyPoolArray.size(); i++) {
					if (mID == Values.enemyPoolArray.get(i).mID) {
						Values.enemyPoolArray.remove(i);
					}
				}
				
				parentActivity.mGameScene.detachChild(NinjaFlySprite.this);
			}
		});
	}
	
	//===========================================================
    // Specific Jutsu Related Actions
	//===========================================================
	
	public void killedByElectictJutsu() {
		// Kills the fly whatever its hit points. The death frames 12–23 run at 81 ms, about 1 s,
		// and mRunnable posted after 1000 ms then calls destroy, so the score arrives after the
		// animation.
		mIsDead = true;
		mStunStatus = true;
		
		mHitpoint = 0;
		this.animate(new long[] {81, 81, 81, 81, 81, 81, 81, 81, 81, 81, 81, 81}, 12, 23, false);
		
		if (mIsHasLanded) {
			mIsHasLanded = false;
			mGameManagerReference.removedLandedFly();
		}
		
		mHandler.postDelayed(mRunnable, 1000);
	}
	
	/**
	 * Each cast costs one hit point; a tough fly with 3 survives two casts and dies on the third.
	 * A dead fly is destroyed after 300 ms; a survivor stays stunned for mLongStunTimer (5 s).
	 * Both play the looping stun frames 24–26.
	 */
	public void stunnedByStunningGroundJutsu() {
		mStunStatus = true;
		mHitpoint--;
		
		if(mHitpoint <= 0) {
			
			mIsDead = true;
			
			if (mIsHasLanded) {
				mIsHasLanded = false;
				mGameManagerReference.removedLandedFly();
			}
			
			mHandler.postDelayed(mRunnable,  300);
			
			this.animate(new long[] {100, 100, 100}, 24, 26, true);
		}else {
			mHandler.postDelayed(mRunnable, mLongStunTimer);
			this.animate(new long[] {100, 100, 100}, 24, 26, true);
		}
	}
	
	//===========================================================
    // Touch Event Related Actions
	//===========================================================
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		// Only ACTION_DOWN is handled; any other action just returns mIsClickable.
		switch (pSceneTouchEvent.getAction()) {
		case TouchEvent.ACTION_DOWN:
			// A dead fly takes no more damage, but the teleport animation and the scale-up still
			// run on each tap.
			if(!mIsDead) {
				
				// A normal fly with 2 hit points survives its first tap, shows hit frames 12–17
				// and recovers after 500 ms; the second tap kills it.
				mHitpoint--;
				mStunStatus = true;
				
				if (mHitpoint <= 0) {
					mIsDead = true;
					
					this.animate(new long[] {81, 81, 81, 81, 81, 81, 81, 81, 81, 81, 81, 81}, 12, 23, false);
					
					// Cancels a recovery still pending from an earlier hit. Because mIsDead is now
					// set, that post would otherwise call destroy before the death animation ends.
					mHandler.removeCallbacks(mRunnable);
					
					mHandler.postDelayed(mRunnable, 1000);
					
					if (mIsHasLanded) {
						mIsClickable = false;
						mIsHasLanded = false;
						mGameManagerReference.removedLandedFly();
					}
				}else {
					this.animate(new long[] {83, 83, 83, 83, 83, 83}, 12, 17, false);
					mHandler.postDelayed(mRunnable, mStunTimer);
				}
				
				Values.activityClassReference.soundSlash1.play();
			}
			
			Values.activityClassReference.mNinjaRoachSprite.doTeleportAnimation();
			setScale(1.2f);
			
			break;
		}
		
		// Tells the engine whether this touch area handled the event; it turns false once destroy
		// runs or a landed fly is killed.
		return mIsClickable;
	}
	
	//===========================================================
    // Android Lifecycle Related Actions
	//===========================================================
	
	public void onPause() {
		// Only the zigzag switch is cancelled here; posts pending on mHandler are left alone.
		if (mZigZagHandler != null) {
			mZigZagHandler.removeCallbacks(mZigZagRunnable);
		}
	}
	
	public void onResume() {
		if (mZigZagHandler != null) {
			// Reposted here because mZigZagReady may still be true, in which case
			// zigzagPathPattern would not post it itself.
			mZigZagHandler.postDelayed(mZigZagRunnable, 500);
		}
	}
}
