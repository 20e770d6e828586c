/*
 * Spawns enemies and powerups on a repeating timer. A Handler keeps reposting one Runnable. Each
 * run reads the global level from Values, spawns a wave of NinjaFlySprite enemies of the types
 * that level calls for, and counts that wave in enemyLevelCounter. After ten waves the level ends:
 * a powerup may be spawned, the wave count is reset and the global level advances, wrapping from
 * 73 back to 0. startManager or onResume starts the timer; stopManager, onPause, or a game state
 * other than started halts it.
 */
package com.syleno.games.action.ninjacockroach.gamemanagers;

import android.os.Handler;

import com.syleno.games.action.ninjacockroach.Values;
import com.syleno.games.action.ninjacockroach.gameelements.NinjaFlySprite;
import com.syleno.games.action.ninjacockroach.gameelements.PowerupSprite;

import java.util.ArrayList;
import java.util.Random;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class EnemyAndPowerupsManager {

	private Handler mEnemyHandler;
	private Runnable mEnemyRunnable;
	/**
	 * Delay between waves in milliseconds. It starts at 3000, but every level case sets it to
	 * 2000, so 3000 only matters if onResume posts before any run has executed.
	 */
	private int mSpawnInterval = 3000;
	/**
	 * Spawn point of the next enemy. generateRandomEnemyPosition rewrites it just before each
	 * enemy is built.
	 */
	private int mEnemyStartingX = 0;
	private int mEnemyStartingY = 0;
	/**
	 * The powerup spawn point, together with mPowerupType and mDirection, is written by
	 * generatePowerUpRandomYandPathPosition and read by createPowerups, so the first must run
	 * before the second.
	 */
	private int mPowerupStartingX = 0;
	private int mPowerupStartingY = 0;
	/**
	 * Id for the next spawned enemy. It only grows and nothing in this class resets it, so ids
	 * stay distinct for the manager's lifetime.
	 */
	private int mEnemyId = 0;
	private int mPowerupType;
	private int mDirection;
	private Scene mScene;
	/**
	 * Enemy textures indexed by enemy type. The level table and random spawns use indices 0 to 7,
	 * so the list needs at least eight entries or get throws IndexOutOfBoundsException.
	 */
	private ArrayList<TiledTextureRegion> mTextureArrayTypes;
	private TiledTextureRegion mZapperPowerupTexture;
	private TiledTextureRegion mStunPowerupTexture;
	private GameManager mGameManagerReference;
	private Random mRandomizer;
	/**
	 * Waves spawned so far in the current level. Every create...Level method shares it: each
	 * increments it and, on reaching its maxLevelCounter, resets it to 0 and advances the level.
	 */
	private int enemyLevelCounter = 0;
	
	public EnemyAndPowerupsManager(Scene pScene,
			ArrayList<TiledTextureRegion> pTextureArrayTypes,
			GameManager pGameManagerReference,
			TiledTextureRegion pTextureForStunPowerup,
			TiledTextureRegion pTextureForZapperPowerup) {
		mScene = pScene;
		mTextureArrayTypes = pTextureArrayTypes;
		mGameManagerReference = pGameManagerReference;
		mZapperPowerupTexture = pTextureForZapperPowerup;
		mStunPowerupTexture = pTextureForStunPowerup;
		// Gives the game manager a back-reference before initialise runs, so mEnemyHandler and
		// mEnemyRunnable are still null at the moment of registration.
		pGameManagerReference.setEnemyAndPowerupsManager(this);
		initialise();
	}

	private void initialise() {
		// A Handler created with no argument binds to the current thread's Looper. So this object
		// must be built on a thread that has one, and every wave, with its scene changes, then
		// runs on that thread.
		mEnemyHandler = new Handler();
		mRandomizer = new Random();
		
		// Spawns the enemies of the current level, then reposts itself
		// while the game is running.
		// Note: removeCallbacks gets rid of the queued runs in the Handler.
		mEnemyRunnable = new Runnable() {
			// If the game state is anything but started when a run fires, it neither spawns nor
			// reposts. The chain then ends until startManager or onResume posts again.
			public void run() {
				if(Values.gameState == Values.GAME_STATE_STARTED) {
					// Maps the global level to a wave recipe; every level uses a 2000 ms gap and
					// 10 waves. For example, level 8 calls create2TypeEnemyLevel(1, 10, 0, 2):
					// each wave spawns one type-0 and one type-2 enemy, so the level yields 20
					// enemies over about 20 seconds before moving to level 9. Levels 0–27 use
					// types 0–3, 28–31 mix three of them, 32–59 use types 4–7, 60–65 mix three or
					// four, and 66–73 pick types at random.
					switch(Values.gameLevel) {
					case 0:
						mSpawnInterval = 2000;
						createSameTypeEnemyLevel (1, 10, 2);
						break;
					case 1:
						mSpawnInterval = 2000;
						createSameTypeEnemyLevel (2, 10, 2);
						break;
					case 2:
						mSpawnInterval = 2000;
						createSameTypeEnemyLevel (3, 10, 2);
						break;
					case 3:
						mSpawnInterval = 2000;
						createSameTypeEnemyLevel (4, 10, 2);
						break;
					case 4:
						mSpawnInterval = 2000;
						createSameTypeEnemyLevel (1, 10, 0);
						break;
					case 5:
						mSpawnInterval = 2000;
						createSameTypeEnemyLevel (2, 10, 0);
						break;
					case 6:
						mSpawnInterval = 2000;
						createSameTypeEnemyLevel (3, 10, 0);
						break;
					case 7:
						mSpawnInterval = 2000;
						createSameTypeEnemyLevel (4, 10, 0);
						break;
					case 8:
						mSpawnInterval = 2000;
						create2TypeEnemyLevel (1, 10, 0, 2);
						break;
					case 9:
						mSpawnInterval = 2000;
						createSameTypeEnemyLevel (1, 10, 1);
						break;
					case 10:
						mSpawnInterval = 2000;
						createSameTypeEnemyLevel (2, 10, 1);
						break;
					case 11:
						mSpawnInterval = 2000;
						createSameTypeEnemyLevel (3, 10, 1);
						break;
					case 12:
						mSpawnInterval = 2000;
						createSameTypeEnemyLevel (4, 10, 1);
						break;
					case 13:
						mSpawnInterval = 2000;
						create2TypeEnemyLevel (1, 10, 0, 1);
						break;
					case 14:
						mSpawnInterval = 2000;
						create2TypeEnemyLevel (1, 10, 2, 1);
						break;
					case 15:
						mSpawnInterval = 2000;
						createSameTypeEnemyLevel (1, 10, 3);
						break;
					case 16:
						mSpawnInterval = 2000;
						createSameTypeEnemyLevel (2, 10, 3);
						break;
					case 17:
						mSpawnInterval = 2000;
						createSameTypeEnemyLevel (3, 10, 3);
						break;
					case 18:
						mSpawnInterval = 2000;
						createSameTypeEnemyLevel (4, 10, 3);
						break;
					case 19:
						mSpawnInterval = 2000;
						create2TypeEnemyLevel (1, 10, 2, 3);
						break;
					case 20:
						mSpawnInterval = 2000;
						create2TypeEnemyLevel (1, 10, 1, 3);
						break;
					case 21:
						mSpawnInterval = 2000;
						create2TypeEnemyLevel (1, 10, 0, 3);
						break;
					case 22:
						mSpawnInterval = 2000;
						create2TypeEnemyLevel (2, 10, 0, 2);
						break;
					case 23:
						mSpawnInterval = 2000;
						create2TypeEnemyLevel (2, 10, 0, 1);
						break;
					case 24:
						mSpawnInterval = 2000;
						create2TypeEnemyLevel (2, 10, 2, 1);
						break;
					case 25:
						mSpawnInterval = 2000;
						create2TypeEnemyLevel (2, 10, 2, 3);
						break;
					case 26:
						mSpawnInterval = 2000;
						create2TypeEnemyLevel (2, 10, 3, 0);
						break;
					case 27:
						mSpawnInterval = 2000;
						create2TypeEnemyLevel (2, 10, 0, 3);
						break;
				// (3) 3 TYPE MIX
					case 28:
						mSpawnInterval = 2000;
						// Three-type levels take no count argument: each wave is exactly one enemy
						// of each listed type.
						create3TypeEnemyLevel (10, 1, 2, 0);
						break;
					case 29:
						mSpawnInterval = 2000;
						create3TypeEnemyLevel (10, 2, 0, 3);
						break;
					case 30:
						mSpawnInterval = 2000;
						create3TypeEnemyLevel (10, 1, 0, 3);
						break;
					case 31:
						mSpawnInterval = 2000;
						create3TypeEnemyLevel (10, 1, 2, 3);
						break;
					case 32:
						mSpawnInterval = 2000;
						createSameTypeEnemyLevel (1, 10, 6);
						break;
					case 33:
						mSpawnInterval = 2000;
						createSameTypeEnemyLevel (2, 10, 6);
						break;
					case 34:
						mSpawnInterval = 2000;
						createSameTypeEnemyLevel (3, 10, 6);
						break;
					case 35:
						mSpawnInterval = 2000;
						createSameTypeEnemyLevel (4, 10, 6);
						break;
					case 36:
						mSpawnInterval = 2000;
						createSameTypeEnemyLevel (1, 10, 4);
						break;
					case 37:
						mSpawnInterval = 2000;
						createSameTypeEnemyLevel (2, 10, 4);
						break;
					case 38:
						mSpawnInterval = 2000;
						createSameTypeEnemyLevel (3, 10, 4);
						break;
					case 39:
						mSpawnInterval = 2000;
						createSameTypeEnemyLevel (4, 10, 4);
						break;
					case 40:
						mSpawnInterval = 2000;
						create2TypeEnemyLevel (1, 10, 4, 6);
						break;
					case 41:
						mSpawnInterval = 2000;
						createSameTypeEnemyLevel (1, 10, 5);
						break;
					case 42:
						mSpawnInterval = 2000;
						createSameTypeEnemyLevel (2, 10, 5);
						break;
					case 43:
						mSpawnInterval = 2000;
						createSameTypeEnemyLevel (3, 10, 5);
						break;
					case 44:
						mSpawnInterval = 2000;
						createSameTypeEnemyLevel (4, 10, 5);
						break;
					case 45:
						mSpawnInterval = 2000;
						create2TypeEnemyLevel (1, 10, 4, 5);
						break;
					case 46:
						mSpawnInterval = 2000;
						create2TypeEnemyLevel (1, 10, 6, 5);
						break;
					case 47:
						mSpawnInterval = 2000;
						createSameTypeEnemyLevel (1, 10, 7);
						break;
					case 48:
						mSpawnInterval = 2000;
						createSameTypeEnemyLevel (2, 10, 7);
						break;
					case 49:
						mSpawnInterval = 2000;
						createSameTypeEnemyLevel (3, 10, 7);
						break;
					case 50:
						mSpawnInterval = 2000;
						createSameTypeEnemyLevel (4, 10, 7);
						break;
					case 51:
						mSpawnInterval = 2000;
						create2TypeEnemyLevel (1, 10, 6, 7);
						break;
					case 52:
						mSpawnInterval = 2000;
						create2TypeEnemyLevel (1, 10, 5, 7);
						break;
					case 53:
						mSpawnInterval = 2000;
						create2TypeEnemyLevel (1, 10, 4, 7);
						break;
					case 54:
						mSpawnInterval = 2000;
						create2TypeEnemyLevel (2, 10, 4, 6);
						break;
					case 55:
						mSpawnInterval = 2000;
						create2TypeEnemyLevel (2, 10, 4, 5);
						break;
					case 56:
						mSpawnInterval = 2000;
						create2TypeEnemyLevel (2, 10, 6, 5);
						break;
					case 57:
						mSpawnInterval = 2000;
						create2TypeEnemyLevel (2, 10, 6, 7);
						break;
					case 58:
						mSpawnInterval = 2000;
						create2TypeEnemyLevel (2, 10, 7, 4);
						break;
					case 59:
						mSpawnInterval = 2000;
						create2TypeEnemyLevel (2, 10, 4, 7);
						break;
				// 3 type mix
					case 60:
						mSpawnInterval = 2000;
						create3TypeEnemyLevel (10, 5, 6, 4);
						break;
					case 61:
						mSpawnInterval = 2000;
						create3TypeEnemyLevel (10, 6, 4, 7);
						break;
					case 62:
						mSpawnInterval = 2000;
						create3TypeEnemyLevel (10, 5, 4, 7);
						break;
					case 63:
						mSpawnInterval = 2000;
						create3TypeEnemyLevel (10, 5, 6, 7);
						break;
				// 4 type mix
					case 64:
						mSpawnInterval = 2000;
						create4TypeEnemyLevel (10, 1, 2, 0, 3);
						break;
					case 65:
						mSpawnInterval = 2000;
						create4TypeEnemyLevel (10, 5, 6, 4, 7);
						break;
				// Random types
					case 66:
						mSpawnInterval = 2000;
						// false draws only from types 0–3; true, used for levels 70–73, draws from
						// all eight types.
						createEnemyRandomTypes (1, 10, false);
						break;
					case 67:
						mSpawnInterval = 2000;
						createEnemyRandomTypes (2, 10, false);
						break;
					case 68:
						mSpawnInterval = 2000;
						createEnemyRandomTypes (3, 10, false);
						break;
					case 69:
						mSpawnInterval = 2000;
						createEnemyRandomTypes (4, 10, false);
						break;
					case 70:
						mSpawnInterval = 2000;
						createEnemyRandomTypes (1, 10, true);
						break;
					case 71:
						mSpawnInterval = 2000;
						createEnemyRandomTypes (2, 10, true);
						break;
					case 72:
						mSpawnInterval = 2000;
						createEnemyRandomTypes (3, 10, true);
						break;
					case 73:
						mSpawnInterval = 2000;
						createEnemyRandomTypes (4, 10, true);
						break;
					// A level outside 0–73 spawns nothing here. Because only the spawn methods
					// advance the level, the runs that follow stay at that level.
					default:
						break;
					}
					
					// Reposting sits inside the state check, so only runs made while the game is
					// started keep the chain alive, with the interval just set.
					mEnemyHandler.postDelayed (mEnemyRunnable, mSpawnInterval);
				}
			}
		};
	}

	private void generateRandomEnemyPosition() {
		// Spawn the enemy just above the visible screen at a
		// random x, kept at least 10% away from either edge.
		mEnemyStartingY = (int) -Values.ninjaFlyHeight;
		// nextInt needs stageWidth above 0 or it throws IllegalArgumentException. With a width of
		// 480 it draws 0..479; the clamps below turn 30 into 48 and 450 into 432, so x always ends
		// in 48..432.
		mEnemyStartingX = mRandomizer.nextInt (Values.stageWidth);

		if (mEnemyStartingX <= (Values.stageWidth * 0.10)) {
			mEnemyStartingX = (int) (Values.stageWidth * 0.10);
		}

		if (mEnemyStartingX >= Values.stageWidth
				- (Values.stageWidth * 0.10)) {
			mEnemyStartingX = (int) (Values.stageWidth
					- (Values.stageWidth * 0.10));
		}

	}
	
	private void generatePowerUpRandomYandPathPosition(){
		// Randomly decide which powerup to spawn:
		// 0 = Stun Powerup
		// 1 = Zapper Attack!
		int addedWidth = 0;
		// The type is chosen first because its width sets how far offscreen the powerup starts.
		mPowerupType = mRandomizer.nextInt (2);
		switch(mPowerupType) {
		case 0:
			addedWidth = (int)Values.stunPowerUpWidth;
			break;	
		case 1:
			addedWidth = (int)Values.zapperPowerUpWidth;
			break;
		default:
			break;
		}
		
		// Get random direction
		int randomDirection = mRandomizer.nextInt (2);
		switch(randomDirection) {
		case 0:
			// Right to left
			mPowerupStartingX = Values.stageWidth + addedWidth;
			mDirection = PowerupSprite.MOVE_LEFT;
			break;
		case 1:
			// Left to Right
			mPowerupStartingX = -addedWidth;
			mDirection = PowerupSprite.MOVE_RIGHT;
			break;
		default:
			break;
		}
		// Decide height of spawn, kept between 10% and 50% of the stage height
		mPowerupStartingY = mRandomizer.nextInt (Values.stageHeight);
		if (mPowerupStartingY >= (int)(Values.stageHeight * 0.50)) {
			mPowerupStartingY = (int)(Values.stageHeight * 0.50);
		}
		
		if (mPowerupStartingY <= (Values.stageHeight * 0.10)) {
			mPowerupStartingY = (int) (Values.stageHeight * 0.10);
		}
	}
	
	private void createEnemyType(int enemyType){
		// The position must be generated first, since the constructor below reads mEnemyStartingX
		// and mEnemyStartingY.
		generateRandomEnemyPosition();
		// deepCopy gives each sprite its own TiledTextureRegion, so its current tile is not shared
		// with other enemies of the same type.
		NinjaFlySprite fly = new NinjaFlySprite(mEnemyStartingX, mEnemyStartingY, 
				Values.ninjaFlyWidth, 
				Values.ninjaFlyHeight,	
				mTextureArrayTypes.get(enemyType).deepCopy(), 
				enemyType, 
				mGameManagerReference);
		fly.mID = mEnemyId;
		mEnemyId++;
		// Registering the touch area lets the scene route touches to the sprite. Adding it to
		// Values.enemyPoolArray makes it visible to any code that reads that shared list.
		mScene.registerTouchArea(fly);
		Values.enemyPoolArray.add(fly);
		mScene.attachChild(fly);
	}

	/**
	 * An enemyNumber outside 1–4 spawns nothing, yet the wave is still counted toward the level.
	 */
	private void createEnemyRandomTypes(int enemyNumber, int maxLevelCounter, boolean compound) {
		if (compound == true) {
			switch (enemyNumber) {
			case 1:
				createAllRandomEnemyTypes();
				break;
			case 2:
				createAllRandomEnemyTypes();
				createAllRandomEnemyTypes();
				break;
			case 3:
				createAllRandomEnemyTypes();
				createAllRandomEnemyTypes();
				createAllRandomEnemyTypes();
				break;
			case 4:
				createAllRandomEnemyTypes();
				createAllRandomEnemyTypes();
				createAllRandomEnemyTypes();
				createAllRandomEnemyTypes();
				break;
			default:
				break;
			}
		} else {
			switch (enemyNumber) {
			case 1:
				createAllRandomNormalType();
				break;
			case 2:
				createAllRandomNormalType();
				createAllRandomNormalType();
				break;
			case 3:
				createAllRandomNormalType();
				createAllRandomNormalType();
				createAllRandomNormalType();
				break;
			case 4:
				createAllRandomNormalType();
				createAllRandomNormalType();
				createAllRandomNormalType();
				createAllRandomNormalType();
				break;
			default:
				break;
			}
		}
		
		
		// Level change example: at level 73, the tenth wave makes gameLevel 74. That exceeds 73,
		// so it becomes 0 and play loops back to the first level.
		enemyLevelCounter++;
		if (enemyLevelCounter >= maxLevelCounter) {
			// Process a possible crate
			createPowerupChance ();
			// Reset the counter
			enemyLevelCounter = 0;
			// Increment the level
			int gameLevel = Values.gameLevel + 1;
			// Reset the level if too big
			if (gameLevel > 73) 
				gameLevel = 0;
			// Save level
			Values.setGameLevel (gameLevel);
		}
	}
	

	private void createAllRandomEnemyTypes() {
		// Get a random number
		int rn = mRandomizer.nextInt (8);
		switch(rn) {
		case 0:
			createEnemyType (0);
			break;
		case 1:
			createEnemyType (1);
			break;	
		case 2:
			createEnemyType (2);
			break;	
		case 3:
			createEnemyType (3);
			break;
		case 4:
			createEnemyType (4);
			break;
		case 5:
			createEnemyType (5);
			break;
		case 6:
			createEnemyType (6);
			break;	
		case 7:
			createEnemyType (7);
			break;
		default:
			break;
		}
	}
	
	private void createAllRandomNormalType() {
		// Get a random number
		int rn = mRandomizer.nextInt (4);
		switch(rn) {
		case 0:
			createEnemyType (0);
			break;
		case 1:
			createEnemyType (1);
			break;
		case 2:
			createEnemyType (2);
			break;
		case 3:
			createEnemyType (3);
			break;
		default:
			break;
		}
	}	
	
	/**
	 * The type, direction and position are drawn even when no powerup follows, which overwrites
	 * the shared powerup fields and consumes random draws either way.
	 */
	private void createPowerupChance () {
		// Process a possible crate
		generatePowerUpRandomYandPathPosition ();
		// Spawn the chosen powerup with a 2 in 3
		// chance: 0 or 1 spawns it, 2 spawns nothing.
		int rn = mRandomizer.nextInt (3);

		// About one level end in three spawns no powerup.
		if (rn == 0 || rn == 1)
			createPowerups ();
	}
	
	/**
	 * Spawns enemyNumber copies of one type per wave. Level 2, for instance, calls (3, 10, 2):
	 * three type-2 enemies per wave, 30 over the level. Counts outside 1–4 spawn none but still
	 * count the wave.
	 */
	private void createSameTypeEnemyLevel (int enemyNumber, int maxLevelCounter, int enemyType) {
		switch (enemyNumber) {
		case 1:
			createEnemyType (enemyType);
			break;
		case 2:
			createEnemyType (enemyType);
			createEnemyType (enemyType);
			break;
		case 3:
			createEnemyType (enemyType);
			createEnemyType (enemyType);
			createEnemyType (enemyType);
			break;
		case 4:
			createEnemyType (enemyType);
			createEnemyType (enemyType);
			createEnemyType (enemyType);
			createEnemyType (enemyType);
			break;
		default:
			break;
		}
		
		enemyLevelCounter++;
		if (enemyLevelCounter >= maxLevelCounter) {
			// Process a possible crate
			createPowerupChance ();
			// Reset the counter
			enemyLevelCounter = 0;
			// Increment the level
			int gameLevel = Values.gameLevel + 1;
			// Reset the level if too big
			if (gameLevel > 73) 
				gameLevel = 0;
			// Save level
			Values.setGameLevel (gameLevel);
		}
	}
	
	private void create2TypeEnemyLevel (int enemyNumber, int maxLevelCounter, 
			int enemyType1, int enemyType2) {
		// A count of 1 spawns one enemy of each type per wave and a count of 2 spawns two of each,
		// four in total. Any other count spawns none but still advances enemyLevelCounter.
		switch (enemyNumber) {
		case 1:
			createEnemyType (enemyType1);
			createEnemyType (enemyType2);
			break;
		case 2:
			createEnemyType (enemyType1);
			createEnemyType (enemyType1);

			createEnemyType (enemyType2);
			createEnemyType (enemyType2);
			break;
		default:
			break;
		}
		
		enemyLevelCounter++;
		if (enemyLevelCounter >= maxLevelCounter) {
			// Process a possible crate
			createPowerupChance ();
			// Reset the counter
			enemyLevelCounter = 0;
			// Increment the level
			int gameLevel = Values.gameLevel + 1;
			// Reset the level if too big
			if (gameLevel > 73) 
				gameLevel = 0;
			// Save level
			Values.setGameLevel (gameLevel);
		}
	}
	
	/**
	 * Each call spawns one enemy of each of the three types, so a ten-wave level yields 30
	 * enemies.
	 */
	private void create3TypeEnemyLevel (int maxLevelCounter, int enemyType1, 
			int enemyType2, int enemyType3) {
		
		createEnemyType (enemyType1);
		createEnemyType (enemyType2);
		createEnemyType (enemyType3);
		
		enemyLevelCounter++;
		if (enemyLevelCounter >= maxLevelCounter) {
			// Process a possible crate
			createPowerupChance ();
			// Reset the counter
			enemyLevelCounter = 0;
			// Increment the level
			int gameLevel = Values.gameLevel + 1;
			// Reset the level if too big
			if (gameLevel > 73) 
				gameLevel = 0;
			// Save level
			Values.setGameLevel (gameLevel);
		}
	}
	
	/**
	 * Same pattern with four types, giving four enemies per wave and 40 over a ten-wave level.
	 */
	private void create4TypeEnemyLevel (int maxLevelCounter, int enemyType1, 
			int enemyType2, int enemyType3, int enemyType4) {
		createEnemyType (enemyType1);
		createEnemyType (enemyType2);
		createEnemyType (enemyType3);
		createEnemyType (enemyType4);
		
		enemyLevelCounter++;
		if (enemyLevelCounter >= maxLevelCounter) {
			// Process a possible crate
			createPowerupChance ();
			// Reset the counter
			enemyLevelCounter = 0;
			// Increment the level
			int gameLevel = Values.gameLevel + 1;
			// Reset the level if too big
			if (gameLevel > 73) 
				gameLevel = 0;
			// Save level
			Values.setGameLevel (gameLevel);
		}
	}
	/**
	 * Spawns the powerup type at the position and direction
	 * chosen by generatePowerUpRandomYandPathPosition.
	 */
	private void createPowerups() {
		// mPowerupType only ever comes from nextInt(2), so one of the two cases below assigns the
		// sprite before it is registered and attached.
		PowerupSprite powerupSprite = null;
		switch (mPowerupType) {
		case 0:        // Stun
			powerupSprite = new PowerupSprite(mPowerupStartingX, 
					mPowerupStartingY, 
					Values.stunPowerUpWidth, 
					Values.stunPowerUpHeight, 
					mStunPowerupTexture.deepCopy(), 
					PowerupSprite.POWER_TYPE_STUN, 
					mDirection, 
					mGameManagerReference);
			break;
			
		case 1:      // Zapper
			powerupSprite = new PowerupSprite(mPowerupStartingX, 
					mPowerupStartingY, 
					Values.zapperPowerUpWidth, 
					Values.zapperPowerUpHeight, 
					mZapperPowerupTexture.deepCopy(), 
					PowerupSprite.POWER_TYPE_ELECTRICT, 
					mDirection, 
					mGameManagerReference);
			
			break;
		default:
			break;
		}
		
		mScene.registerTouchArea(powerupSprite);
		mScene.attachChild(powerupSprite);
	}
	
	/**
	 * Stop all attempts to create enemies.
	 */
	public void stopManager(){
		// Clears both the wave count and the global level, so the next start begins level 0 with a
		// fresh count. removeCallbacks drops any run still queued on the Handler.
		enemyLevelCounter = 0;
		Values.setGameLevel (0);
		if(mEnemyHandler != null){
			mEnemyHandler.removeCallbacks (mEnemyRunnable);
		}
	}
	
	/**
	 * Unlike stopManager, this keeps the level and wave count, so onResume continues the same
	 * level where it left off.
	 */
	public void onPause() {
		// Remove the handler callbacks
		mEnemyHandler.removeCallbacks (mEnemyRunnable);
	}

	public void onResume() {
		// Waits a full spawn interval before the next wave. Each call adds another queued run, so
		// call it only when none is pending, or two chains will spawn waves side by side.
		mEnemyHandler.postDelayed (mEnemyRunnable, mSpawnInterval);
	}
	
	/**
	 * Resets progression without touching the timer; a run already queued will spawn from level 0
	 * with a fresh count.
	 */
	public void resetLevelCounterVariables(){
		enemyLevelCounter = 0;
		Values.setGameLevel (0);
	}
	
	public void startManager(){
		// The short 100 ms delay makes the first wave appear almost at once, provided the game
		// state is started when the run fires.
		mEnemyHandler.postDelayed(mEnemyRunnable, 100);
	}
}
