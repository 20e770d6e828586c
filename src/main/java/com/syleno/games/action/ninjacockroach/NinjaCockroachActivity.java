/*
 * Runs the whole game as one AndEngine activity: it sizes the stage, builds the engine, loads
 * every texture, font and sound, and registers itself as the Scoreloop score observer. AndEngine
 * calls onLoadEngine, then onLoadResources, then onLoadScene, so mEngine and all texture regions
 * exist before any scene is built. The root scene shows one child at a time: the main menu, a game
 * scene rebuilt for every round, or the game-over scene, and the shared pause menu becomes a child
 * of the game scene. Touch handlers and the menu listener drive the GameManager to reset, pause,
 * resume or return to the menu. State such as game state, sizes, score and a reference to this
 * activity is shared with other classes through the static Values holder.
 */
package com.syleno.games.action.ninjacockroach;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.KeyEvent;

import com.syleno.games.action.ninjacockroach.gameelements.NinjaRoachSprite;
import com.syleno.games.action.ninjacockroach.gamemanagers.EnemyAndPowerupsManager;
import com.syleno.games.action.ninjacockroach.gamemanagers.GameManager;
import com.syleno.games.action.ninjacockroach.gamemanagers.GameSensorListener;
import com.syleno.games.action.ninjacockroach.scene.GameScene;
import com.syleno.games.action.ninjacockroach.scene.MainMenuScene;
import com.syleno.tools.general.android.development.AndroidExt;
import com.syleno.tools.general.android.development.FeedBackHandler;
import com.syleno.tools.general.android.development.HelpHandler;
import com.syleno.tools.general.android.development.MoreAppsHandler;
import com.scoreloop.client.android.ui.LeaderboardsScreenActivity;
import com.scoreloop.client.android.ui.OnScoreSubmitObserver;
import com.scoreloop.client.android.ui.PostScoreOverlayActivity;
import com.scoreloop.client.android.ui.ProfileScreenActivity;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;
import com.scoreloop.client.android.ui.ShowResultOverlayActivity;

import java.io.IOException;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.extension.input.touch.controller.MultiTouch;
import org.anddev.andengine.extension.input.touch.controller.MultiTouchController;
import org.anddev.andengine.extension.input.touch.exception.MultiTouchException;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.LayoutGameActivity;
import org.anddev.andengine.util.Debug;

public class NinjaCockroachActivity extends LayoutGameActivity implements MenuScene.IOnMenuItemClickListener, OnScoreSubmitObserver
{
	/**
	 * Fetched again on every onResume and used in onPause to unregister the current listener.
	 */
	private SensorManager mSensorManager;
	private GameSensorListener mSensorListener;
	/**
	 * Created once on the first onResume and kept for the life of the activity; every game scene,
	 * sensor listener and player sprite is handed this same instance.
	 */
	private GameManager mGameManager;
	private EnemyAndPowerupsManager mEnemyAndPowerupsManager;
	// Engine
	private Camera mCamera;
	/**
	 * Public so other classes can reach it; set in onLoadEngine, and onLoadResources reads its
	 * sound, music and texture managers, so it must be set first.
	 */
	public Engine mEngine;
	// Textures
	private BitmapTextureAtlas mBitmapTextureAtlas;
	/**
	 * Each atlas is a fixed-size texture; the regions cut from it in onLoadResources are placed at
	 * explicit pixel offsets, so a new or resized image needs a free area inside its atlas.
	 */
	private BitmapTextureAtlas mBitmapTextureAtlas1;
	private BitmapTextureAtlas mBitmapTextureAtlas2;
	// -------------------------
	// SCENES
	public MainMenuScene mMainMenueScene;
	/**
	 * Replaced by a new instance each time createGameScene runs (Play, Retry from game over, Retry
	 * from the pause menu).
	 */
	public GameScene mGameScene;
	public NinjaRoachSprite mNinjaRoachSprite;
	/**
	 * Root scene returned to the engine; it never draws its own background and only swaps which
	 * child scene is shown.
	 */
	public Scene mMainScene;
	/**
	 * Built once and reused: whichever game scene is current gets it as a child scene when the
	 * game pauses.
	 */
	public MenuScene mPauseScene;
	public Scene mGameOverScene;
	// -------------------------
	public Sound soundSlash1;
	public Sound soundSlash2;
	public Sound gameOver;
	public Sound gong;
	/**
	 * Looping background music; stays null if its asset fails to load, which is why
	 * createGameScene and onDestroy check it before use.
	 */
	public Music bgSound;
	// Fonts
	private Font mFont;
	// Sprite Textures
	private TextureRegion mBackgroundTexture;
	/**
	 * One background instance shared by the main menu, the game-over scene and every game scene.
	 */
	private SpriteBackground mBackgroundSprite;
	private Sprite mBaseBackgroundSprite;
	private TiledTextureRegion mNinjaRoachTexture;
	/**
	 * Filled in a fixed order in onLoadResources and passed whole to EnemyAndPowerupsManager, so
	 * the position of each region in this list is what the manager sees.
	 */
	private ArrayList<TiledTextureRegion> mNinjaFlyTexutureTypes = new ArrayList<TiledTextureRegion>();
	private TiledTextureRegion mStunningGroundPowerupTexture, mElectricSwatterPowerupTexture, mSlashingTextures;
	/**
	 * Public and not used in this class after loading, so other classes can build sprites from it.
	 */
	public TiledTextureRegion mPowerupIndicator;
	private TextureRegion mStunTexture, mPauseTexture, mGameOverTexture, mMainMenuTitleTexture, mPlayButtonTexture, mInscructionButtonTexture, mExitButtonTexture;
	private TextureRegion mProfileButtonTexture, mLocalHighscoreTexture, mGlobalHighscoreTexture, mPlayFrPauseTexture, mPauseButtonTexture, mScorePanelTexture;
	private TextureRegion mFeedbackTexture, mWarningOverlayTexture, mShakeNowTexture, mGameOverIndicator1Texture, mGameOverIndicator2Texture, mGameOverIndicator3Texture;
	private TextureRegion mMoreAppsTexture, mRetryTexture, mResumeTexture;
	// Pause menu item ids
	private final int RESUME_INDEX = 1;
	/**
	 * These ids are the values returned by getID() in onMenuItemClicked, so each must stay
	 * distinct.
	 */
	private final int RETRY_INDEX = 2;
	private final int HOWTO_INDEX = 3;
	private final int HIGH_SCORE_LOCAL = 5;
	private final int HIGH_SCORE_GLOBAL = 6;
	private final int EXIT_ONPAUSE_INDEX = 7;
	// Updated Sprite for events
	public Sprite mWarningOverlaySprite;
	/**
	 * Public so the game classes can show or hide these overlays; they are created anew in
	 * createGameScene and start hidden apart from the three indicators.
	 */
	public Sprite mShakeIndicatorSprite;
	public AnimatedSprite mSlashingBackground;
	public Sprite mStunSprite;
	public Sprite mGameOverIndicator1Sprite, mGameOverIndicator2Sprite, mGameOverIndicator3Sprite;
	// Sprites
	private Sprite mLocalHighscoreSprite, mGlobalHighscoreSprite, mMoreAppsSprite;
	private Sprite mMainMenuTitleSprite, mPauseSprite, mGameOverSprite, mPlayButtonSprite, mInscructionButtonSprite, mExitButtonSprite, mProfileButtonSprite;
	private Sprite mPlayFrPauseSprite, mPauseButtonSprite, mScorePanelSprite, mFeedbackSprite;
	// Text for events
	public ChangeableText mFinalScore;

	// Android
	private AndroidExt mAndroidExt;
	private HelpHandler mInstrucitonsHandler;
	private FeedBackHandler mFeedbackHandler;
	private MoreAppsHandler mMoreAppsHandler;
	/**
	 * Holds the dialog from createScoreSendLoading so onScoreSubmit can dismiss it when Scoreloop
	 * reports back.
	 */
	private ProgressDialog mPrgDialog;
	/**
	 * Built once and reused by both local-highscore buttons; each press puts the same
	 * "leaderboard" extra on this one intent before starting it.
	 */
	private Intent m_intentLocalScore;

	/**
	 * Sets up everything that does not need the engine: stores the vibrator in Values for onPause
	 * and game code, builds the help, feedback and more-apps handlers, starts the helper sessions
	 * that onPause and onStop end, and registers this activity to receive score-submit results.
	 */
	@Override
	public void onCreate(final Bundle pSavedInstanceState)
	{
		super.onCreate(pSavedInstanceState);
		Values.setVibrate((Vibrator) getSystemService(Context.VIBRATOR_SERVICE));
		mInstrucitonsHandler = new HelpHandler(getResources().getString(R.string.instruction), this);
		mFeedbackHandler = new FeedBackHandler(getResources().getString(R.string.app_name), this);
		mMoreAppsHandler = new MoreAppsHandler(this);
		mAndroidExt = new AndroidExt(this);
		// Matched by endFlurry in onStop.
		mAndroidExt.startFlurry(this, "YOUR_FLURRY_API_KEY");
		mAndroidExt.startUmeng(this);
		mAndroidExt.addMenueAdLayoutBtn(Gravity.CENTER | Gravity.BOTTOM);

		// Makes Scoreloop call onScoreSubmit on this activity after callScoreSubmit.
		ScoreloopManagerSingleton.get().setOnScoreSubmitObserver(this);
		// FLAG_ACTIVITY_CLEAR_TOP makes an existing leaderboard activity in the task come to the
		// front with anything above it closed, instead of stacking another copy.
		m_intentLocalScore = new Intent(this, LeaderboardsScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	}

	/**
	 * A new GameSensorListener is created and registered on each resume because onPause
	 * unregisters the previous one; the GameManager is kept, so game state survives the pause.
	 */
	@Override
	protected void onResume()
	{
		super.onResume();
		if (mGameManager == null)
		{
			mGameManager = new GameManager();
		}
		mSensorListener = new GameSensorListener(mGameManager);
		this.mSensorManager = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE);
		// SENSOR_DELAY_GAME asks for accelerometer updates fast enough for gameplay; readings go
		// to the listener, which forwards them to mGameManager.
		mSensorManager.registerListener(mSensorListener, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);

	}

	/**
	 * Pauses the round only if it is running, stops any vibration while the game scene is showing,
	 * and always unregisters the accelerometer listener so no readings arrive while the activity
	 * is in the background.
	 */
	@Override
	protected void onPause()
	{
		super.onPause();
		// Pausing and showing the pause menu happens only while the game scene is the root's
		// current child and Values.gameState equals GAME_STATE_STARTED. With the flags false, true,
		// true, the game scene keeps drawing behind the pause menu but stops updating and receiving
		// touches.
		if (mMainScene.getChildScene() == mGameScene)
		{
			if (Values.gameState == Values.GAME_STATE_STARTED)
			{
				mGameManager.onPause();
				mGameScene.setChildScene(mPauseScene, false, true, true);
			}
			// Unregister sensors when not needed
			if (Values.vibrate != null)
			{
				Values.vibrate.cancel();
			}
		}
		// Unregister sensors when not needed; onResume registers a new listener
		mSensorManager.unregisterListener(mSensorListener);
		// Ends the session begun by startUmeng in onCreate; it is started only once, while ending
		// happens on every pause.
		mAndroidExt.endUmeng(this);
	}

	/**
	 * Clears the static state in Values so a new instance of the activity starts from level 0 with
	 * an empty enemy pool and no stale activity reference, then stops the enemy manager and frees
	 * the music.
	 */
	@Override
	protected void onDestroy()
	{
		// Reset values
		Values.setGameLevel(0);
		Values.enemyPoolArray.clear();
		Values.activityClassReference = null;
		// The manager exists only after a game scene has been built, so it is null if the player
		// never pressed Play.
		if (mEnemyAndPowerupsManager != null)
		{
			mEnemyAndPowerupsManager.stopManager();
			mEnemyAndPowerupsManager = null;
		}

		mAndroidExt.destroyMenueAdLayoutBtn();
		super.onDestroy();
		// Remove bg audio
		try
		{
			// Each call is made only when the music loaded; any exception thrown while stopping or
			// releasing it is caught and ignored so destruction still finishes.
			if (bgSound != null)
			{
				bgSound.pause();
				bgSound.stop();
				bgSound.release();
			}
		}
		catch (Exception e)
		{
		}
	}

	@Override
	protected void onStop()
	{
		mAndroidExt.endFlurry(this);
		super.onStop();
	}

	/**
	 * Computes stage dimensions before anything else because the camera, the ratio policy and
	 * later every sprite size read them from Values. The camera covers the full stage in portrait,
	 * fullscreen, with sound and music enabled so the factories in onLoadResources work.
	 */
	@Override
	public Engine onLoadEngine()
	{
		GameUtilities.getPhoneDimentions(this);
		GameUtilities.solveSizes();
		// The camera is also passed to the pause MenuScene, which uses it to lay out its items.
		this.mCamera = new Camera(0, 0, Values.stageWidth, Values.stageHeight);
		final RatioResolutionPolicy mRatioResolutionPolicy = new RatioResolutionPolicy(Values.stageWidth, Values.stageHeight);
		final EngineOptions mEngineOptions = new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, mRatioResolutionPolicy, this.mCamera);
		mEngineOptions.setNeedsSound(true);
		mEngineOptions.setNeedsMusic(true);
		this.mEngine = new Engine(mEngineOptions);
		// Must run on the new engine before it is returned so the touch controller is in place
		// before any scene receives input.
		checkMultiTouch(mEngine);
		return mEngine;
	}

	/**
	 * Installs a multi-touch controller only when the device reports support; otherwise, or when
	 * MultiTouchException is thrown, the engine keeps its default controller.
	 */
	private void checkMultiTouch(Engine engine)
	{
		try
		{
			if (MultiTouch.isSupported(this))
			{
				engine.setTouchController(new MultiTouchController());
				MultiTouch.isSupportedDistinct(this);
			}
		}
		catch (final MultiTouchException e)
		{
		}
	}

	/**
	 * Cuts every image into regions of the three sprite atlases and one font atlas, loads the four
	 * sound effects and the music, then hands the atlases and font to the engine. Regions are
	 * placed at fixed pixel offsets, so two regions must not overlap within one atlas.
	 */
	@Override
	public void onLoadResources()
	{
		// Declare texture atlas.
		mBitmapTextureAtlas = new BitmapTextureAtlas(2048, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);// Sprite
		// BILINEAR_PREMULTIPLYALPHA smooths scaled sprites; it is paired with the blend function
		// that buttons set elsewhere in this class.
		mBitmapTextureAtlas1 = new BitmapTextureAtlas(2048, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);// Sprite
		mBitmapTextureAtlas2 = new BitmapTextureAtlas(2048, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);// Sprite
		final BitmapTextureAtlas mFontAtlas = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);// Font
		// Set the path of the sprites directory
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("sprites/");
		// Set the path of the font directory
		FontFactory.setAssetBasePath("font/");
		// Load the Font details
		this.mFont = new Font(mFontAtlas, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), GameUtilities.getAdjustedHeight(50), true, Color.WHITE);

		// Load texture resources to the texture atlas.
		this.mNinjaRoachTexture = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mBitmapTextureAtlas1, this, "ninjacockroach.png", 500, 615, 8, 3);
		// createTiledFromAsset takes the atlas, the asset name, the x and y offset in the atlas,
		// then the number of tile columns and rows; each fly sheet here is split into 4 by 7
		// frames.
		mNinjaFlyTexutureTypes.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mBitmapTextureAtlas, this, "fly/fly_normal.png", 500, 10, 4, 7));
		mNinjaFlyTexutureTypes.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mBitmapTextureAtlas, this, "fly/fly_zigzag.png", 500, 615, 4, 7));
		mNinjaFlyTexutureTypes.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mBitmapTextureAtlas, this, "fly/fly_fast.png", 1190, 10, 4, 7));
		mNinjaFlyTexutureTypes.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mBitmapTextureAtlas, this, "fly/fly_random.png", 1190, 615, 4, 7));
		mNinjaFlyTexutureTypes.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mBitmapTextureAtlas, this, "fly/toughfly_normal.png", 500, 1220, 4, 7));
		mNinjaFlyTexutureTypes.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mBitmapTextureAtlas, this, "fly/toughfly_zigzag.png", 1190, 1220, 4, 7));
		mNinjaFlyTexutureTypes.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mBitmapTextureAtlas1, this, "fly/toughfly_fast.png", 500, 10, 4, 7));
		mNinjaFlyTexutureTypes.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mBitmapTextureAtlas1, this, "fly/toughfly_random.png", 1190, 10, 4, 7));
		// Powerup sheets are one row of 8 frames, and the powerup indicator one row of 3.
		this.mStunningGroundPowerupTexture = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mBitmapTextureAtlas1, this, "powerups/happycloud.png", 500, 805, 8, 1);
		this.mElectricSwatterPowerupTexture = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mBitmapTextureAtlas1, this, "powerups/firefly.png", 1294, 615, 8, 1);
		this.mPowerupIndicator = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mBitmapTextureAtlas1, this, "powerups/powerupindicator.png", 1228, 803, 3, 1);
		this.mShakeNowTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas2, this, "powerups/shakephone.png", 0, 810);
		// Texture Regions
		this.mPlayButtonTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas1, this, getResources().getString(R.string.translatedimages) + "/btn_playgame.png", 240, 840);
		// Images holding text come from a folder whose name is read from the string resource
		// translatedimages, so the folder picked depends on the device locale.
		this.mInscructionButtonTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas1, this, getResources().getString(R.string.translatedimages) + "/btn_howto.png", 240, 920);
		this.mExitButtonTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas1, this, getResources().getString(R.string.translatedimages) + "/btn_exit.png", 990, 701);
		this.mProfileButtonTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas1, this, getResources().getString(R.string.translatedimages) + "/btn_profile.png", 10, 760);

		this.mLocalHighscoreTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas1, this, getResources().getString(R.string.translatedimages) + "/btn_highscoreuser.png", 10, 840);
		this.mGlobalHighscoreTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas1, this, getResources().getString(R.string.translatedimages) + "/btn_highscoreglobal.png", 10, 920);
		this.mMoreAppsTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas1, this, getResources().getString(R.string.translatedimages) + "/btn_moreapps.png", 240, 760);
		this.mRetryTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas1, this, getResources().getString(R.string.translatedimages) + "/btn_retry.png", 990, 781);
		this.mResumeTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas1, this, getResources().getString(R.string.translatedimages) + "/btn_resume.png", 990, 861);

		this.mBackgroundTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "screens/sc_background.png", 10, 10);
		// Three-frame sheet for the scratch overlay shown on the game scene when something is
		// slashed.
		this.mSlashingTextures = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mBitmapTextureAtlas2, this, "screens/sc_clawscratch.png", 0, 0, 3, 1);
		this.mStunTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "screens/whitecard.png", 10, 820);
		this.mMainMenuTitleTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas1, this, getResources().getString(R.string.translatedimages) + "/sc_title.png", 10, 260);
		this.mPauseTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas1, this, getResources().getString(R.string.translatedimages) + "/sc_pause.png", 10, 510);
		this.mGameOverTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas1, this, getResources().getString(R.string.translatedimages) + "/sc_gameover.png", 10, 10);

		this.mGameOverIndicator1Texture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas2, this, "indicator/brickwarning1.png", 138, 810);
		this.mGameOverIndicator2Texture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas2, this, "indicator/brickwarning2.png", 258, 810);
		this.mGameOverIndicator3Texture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas2, this, "indicator/brickwarning3.png", 368, 810);

		this.mPlayFrPauseTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas1, this, "iconbuttons/btn_play.png", 1424, 705);
		this.mPauseButtonTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas1, this, "iconbuttons/btn_pause.png", 1326, 705);
		this.mScorePanelTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas1, this, "iconbuttons/scorepanel.png", 990, 615);
		this.mFeedbackTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas1, this, "iconbuttons/btn_feedback.png", 1228, 705);
		this.mWarningOverlayTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas2, this, "sc_warning.png", 1450, 0);
		// LOAD SOUNDS
		SoundFactory.setAssetBasePath("sounds/");
		try
		{
			// Each sound loads in its own try block, so a missing or unreadable file leaves only
			// that one field null and the rest still load.
			this.soundSlash1 = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sword1.wav");
		}
		catch (final IOException e)
		{
			Debug.e(e);
		}
		try
		{
			this.soundSlash2 = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "zap.wav");
		}
		catch (final IOException e)
		{
			Debug.e(e);
		}
		try
		{
			this.gameOver = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "gameover.mp3");
		}
		catch (final IOException e)
		{
			Debug.e(e);
		}
		try
		{
			this.gong = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "gong.wav");
		}
		catch (final IOException e)
		{
			Debug.e(e);
		}
		// LOAD BGSOUNDS
		MusicFactory.setAssetBasePath("sounds/");
		try
		{
			this.bgSound = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "bgm_mc.ogg");
			// Looping is set inside the try so it runs only when the music actually loaded.
			bgSound.setLooping(true);
		}
		catch (final IOException e)
		{
			Debug.e(e);
		}

		// Load all the textures this system renders.
		mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas);
		// Textures are sent to the engine's texture manager only after all regions are defined on
		// them; the font atlas is loaded before the font that uses it.
		mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas1);
		mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas2);
		mEngine.getTextureManager().loadTexture(mFontAtlas);
		this.getFontManager().loadFont(this.mFont);
	}

	@Override
	public Scene onLoadScene()
	{
		// Published through Values so game classes can reach this activity's public sprites,
		// sounds and scenes; onDestroy clears it again.
		Values.setActivityClassReference(this);
		// SET BACKGROUND
		this.mBaseBackgroundSprite = new Sprite(0, 0, Values.backgroundWidth, Values.backgroundHeight, this.mBackgroundTexture.deepCopy());
		// The pause and game-over sprites are built here because createPauseScene and
		// createGameOverScene attach them, so these lines must run before those calls.
		this.mPauseSprite = new Sprite(0, GameUtilities.getAdjustedHeight(80), Values.titleWidth, Values.titleHeight, this.mPauseTexture.deepCopy());
		this.mGameOverSprite = new Sprite(0, 0, Values.titleWidth, Values.titleHeight, this.mGameOverTexture.deepCopy());
		// deepCopy gives each sprite its own region object rather than sharing one across sprites.
		this.mBackgroundSprite = new SpriteBackground(this.mBaseBackgroundSprite);
		// Create Sub Scenes.
		createPauseScene();
		// Order among the three builders does not matter, but all must finish before the root
		// scene shows the main menu.
		createMainMenueScene();
		createGameOverScene();
		// Set Menu Scene.
		this.mMainScene = new Scene();
		// The main menu is the first child; later screens are shown by replacing this child.
		this.mMainScene.setChildScene(mMainMenueScene);
		// Disabled because the child scenes draw the shared background, so the root scene draws
		// nothing of its own.
		this.mMainScene.setBackgroundEnabled(false);
		return this.mMainScene;
	}

	/**
	 * Builds the screen shown after a round ends: title art, four buttons and the final-score
	 * text, all drawn over the shared background. Each button acts only on ACTION_DOWN and returns
	 * true so the touch is treated as handled.
	 */
	private void createGameOverScene()
	{
		this.mGameOverScene = new Scene();
		this.mGameOverScene.attachChild(this.mGameOverSprite);
		// //// BUTTONS
		final Sprite mRetryButton = new Sprite(Values.profileButtonPositionX, Values.profileButtonPositionY, Values.buttonWidth, Values.buttonHeight, this.mRetryTexture.deepCopy())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					// Retry resets the manager first, then builds a fresh game scene and makes it
					// the root's child; updateDisplay runs last so the new scene's score text
					// shows the reset values.
					NinjaCockroachActivity.this.mGameManager.clearAndResetGame();
					NinjaCockroachActivity.this.createGameScene();
					NinjaCockroachActivity.this.mMainScene.setChildScene(NinjaCockroachActivity.this.mGameScene);
					NinjaCockroachActivity.this.mGameManager.updateDisplay();
				}
				return true;
			}
		};
		// Standard non-premultiplied alpha blending so the button's transparent edges blend with
		// the background.
		mRetryButton.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		final Sprite exitButton = new Sprite(Values.exitButtonPositionX, Values.exitButtonPositionY, Values.buttonWidth, Values.buttonHeight, this.mExitButtonTexture.deepCopy())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					// Resets the round before callMainMenu so the menu is not reached with old
					// game data still in the manager.
					NinjaCockroachActivity.this.mGameManager.clearAndResetGame();
					NinjaCockroachActivity.this.mGameManager.callMainMenu();
				}
				return true;
			}
		};
		exitButton.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		final Sprite highScoreLocalButton = new Sprite(Values.localHighscoreButtonPositionX, Values.localHighscoreButtonPositionY, Values.buttonWidth, Values.buttonHeight, this.mLocalHighscoreTexture.deepCopy())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					// Adds the extra "leaderboard" with value 3 to the shared intent; the global
					// button below starts the leaderboard screen without it.
					m_intentLocalScore.putExtra("leaderboard", 3);
					startActivity(m_intentLocalScore);
				}
				return true;
			}
		};
		highScoreLocalButton.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		final Sprite highScoreGlobalButton = new Sprite(Values.globalHighscoreButtonPositionX, Values.globalHighscoreButtonPositionY, Values.buttonWidth, Values.buttonHeight,
				this.mGlobalHighscoreTexture.deepCopy())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					startActivity(new Intent(NinjaCockroachActivity.this, LeaderboardsScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
				}
				return true;
			}
		};
		highScoreGlobalButton.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		// //// SCORE NUMBER
		// Final Score Text
		this.mFinalScore = new ChangeableText(GameUtilities.getAdjustedWidth(139), GameUtilities.getAdjustedHeight(255), this.mFont, "0000000000000000");
		// SET TO SCENE
		this.mGameOverScene.attachChild(mRetryButton);
		this.mGameOverScene.registerTouchArea(mRetryButton);
		this.mGameOverScene.attachChild(exitButton);
		this.mGameOverScene.registerTouchArea(exitButton);
		this.mGameOverScene.attachChild(highScoreLocalButton);
		this.mGameOverScene.registerTouchArea(highScoreLocalButton);
		this.mGameOverScene.attachChild(highScoreGlobalButton);
		this.mGameOverScene.registerTouchArea(highScoreGlobalButton);

		this.mGameOverScene.attachChild(this.mFinalScore);

		// Shares mBackgroundSprite with the menu and game scenes rather than keeping its own copy.
		this.mGameOverScene.setBackground(this.mBackgroundSprite);
	}

	/**
	 * Builds the one pause menu reused by every game scene; item clicks are routed through
	 * setOnMenuItemClickListener to onMenuItemClicked, keyed by the ids given here.
	 */
	private void createPauseScene()
	{
		// ADD BUTTONS
		this.mPauseScene = new MenuScene(this.mCamera);
		this.mPauseScene.attachChild(this.mPauseSprite);
		// ADD BUTTONS
		// Resume
		final SpriteMenuItem resumeButton = new SpriteMenuItem(RESUME_INDEX, this.mResumeTexture);
		resumeButton.setWidth(Values.buttonWidth);
		resumeButton.setHeight(Values.buttonHeight);
		resumeButton.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		// Items are added top to bottom in this order, and buildAnimations lays them out in the
		// same order.
		this.mPauseScene.addMenuItem(resumeButton);
		// Retry
		final SpriteMenuItem retryButton = new SpriteMenuItem(RETRY_INDEX, this.mRetryTexture);
		retryButton.setWidth(Values.buttonWidth);
		retryButton.setHeight(Values.buttonHeight);
		retryButton.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.mPauseScene.addMenuItem(retryButton);
		// Instruction
		final SpriteMenuItem howToButton = new SpriteMenuItem(HOWTO_INDEX, this.mInscructionButtonTexture);
		howToButton.setWidth(Values.buttonWidth);
		howToButton.setHeight(Values.buttonHeight);
		howToButton.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.mPauseScene.addMenuItem(howToButton);
		// Quit
		final SpriteMenuItem exitButton = new SpriteMenuItem(EXIT_ONPAUSE_INDEX, this.mExitButtonTexture);
		exitButton.setWidth(Values.buttonWidth);
		exitButton.setHeight(Values.buttonHeight);
		exitButton.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.mPauseScene.addMenuItem(exitButton);
		// Scene Finalizing
		this.mPauseScene.setBackgroundEnabled(false);
		// Set up touch and click listens, etc
		this.mPauseScene.setOnMenuItemClickListener(this);
		// Lays out the added items; the pause paths call it again each time the menu is shown.
		this.mPauseScene.buildAnimations();
	}

	@Override
	public void onResumeGame()
	{
		super.onResumeGame();
	}

	@Override
	public void onPauseGame()
	{
		super.onPauseGame();
	}

	/**
	 * Builds the main menu: title art plus seven buttons, each attached and registered as a touch
	 * area so taps reach its onAreaTouched.
	 */
	private void createMainMenueScene()
	{
		this.mMainMenueScene = new MainMenuScene();
		// //// TITLE SPRITE
		this.mMainMenuTitleSprite = new Sprite(0, 0, Values.titleWidth, Values.titleHeight, this.mMainMenuTitleTexture.deepCopy());
		this.mMainMenueScene.attachChild(mMainMenuTitleSprite);
		// //// BUTTONS
		this.mPlayButtonSprite = new Sprite(Values.playButtonPositionX, Values.playButtonPositionY, Values.buttonWidth, Values.buttonHeight, this.mPlayButtonTexture.deepCopy())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					// The game scene is built before the root is cleared, then set as the new
					// child; updateDisplay runs last so the score text on the new scene is
					// current.
					NinjaCockroachActivity.this.createGameScene();
					// Clears handlers, child scene, modifiers and touch areas on the root so
					// nothing from the menu keeps running or taking touches once the game starts.
					NinjaCockroachActivity.this.mMainScene.clearUpdateHandlers();
					NinjaCockroachActivity.this.mMainScene.clearChildScene();
					NinjaCockroachActivity.this.mMainScene.clearEntityModifiers();
					NinjaCockroachActivity.this.mMainScene.clearTouchAreas();
					NinjaCockroachActivity.this.mMainScene.clearUpdateHandlers();
					NinjaCockroachActivity.this.mMainScene.setChildScene(NinjaCockroachActivity.this.mGameScene);
					NinjaCockroachActivity.this.mGameManager.updateDisplay();
				}
				return true;
			}
		};
		this.mInscructionButtonSprite = new Sprite(Values.instructionButtonPositionX, Values.instructionButtonPositionY, Values.buttonWidth, Values.buttonHeight,
				this.mInscructionButtonTexture.deepCopy())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					NinjaCockroachActivity.this.mInstrucitonsHandler.helpDialog().show();
				}
				return true;
			}
		};
		this.mExitButtonSprite = new Sprite(Values.exitButtonPositionX, Values.exitButtonPositionY, Values.buttonWidth, Values.buttonHeight, this.mExitButtonTexture.deepCopy())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				// Unlike the other buttons this one does not check ACTION_DOWN, so any touch event
				// on it clears the root scene and finishes the activity.
				NinjaCockroachActivity.this.mMainScene.clearUpdateHandlers();
				NinjaCockroachActivity.this.mMainScene.clearChildScene();
				NinjaCockroachActivity.this.mMainScene.clearEntityModifiers();
				NinjaCockroachActivity.this.mMainScene.clearTouchAreas();
				NinjaCockroachActivity.this.mMainScene.clearUpdateHandlers();
				NinjaCockroachActivity.this.finish();
				return true;
			}
		};
		this.mProfileButtonSprite = new Sprite(Values.profileButtonPositionX, Values.profileButtonPositionY, Values.buttonWidth, Values.buttonHeight, this.mProfileButtonTexture.deepCopy())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					startActivity(new Intent(NinjaCockroachActivity.this, ProfileScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
				}
				return true;
			}
		};
		this.mLocalHighscoreSprite = new Sprite(Values.localHighscoreButtonPositionX, Values.localHighscoreButtonPositionY, Values.buttonWidth, Values.buttonHeight,
				this.mLocalHighscoreTexture.deepCopy())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					// Same shared intent and extra as the game-over screen's local-highscore
					// button.
					m_intentLocalScore.putExtra("leaderboard", 3);
					startActivity(m_intentLocalScore);
				}
				return true;
			}
		};
		this.mGlobalHighscoreSprite = new Sprite(Values.globalHighscoreButtonPositionX, Values.globalHighscoreButtonPositionY, Values.buttonWidth, Values.buttonHeight,
				this.mGlobalHighscoreTexture.deepCopy())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					startActivity(new Intent(NinjaCockroachActivity.this, LeaderboardsScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
				}
				return true;
			}
		};
		this.mMoreAppsSprite = new Sprite(Values.moreAppsButtonPositionX, Values.moreAppsButtonPositionY, Values.buttonWidth, Values.buttonHeight, this.mMoreAppsTexture.deepCopy())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					mMoreAppsHandler.moreAppsIntent();
				}
				return true;
			}
		};
		// Add all the Sprites
		mMainMenueScene.attachChild(mPlayButtonSprite);
		mMainMenueScene.registerTouchArea(mPlayButtonSprite);
		mMainMenueScene.attachChild(mInscructionButtonSprite);
		mMainMenueScene.registerTouchArea(mInscructionButtonSprite);
		mMainMenueScene.attachChild(mExitButtonSprite);
		mMainMenueScene.registerTouchArea(mExitButtonSprite);
		mMainMenueScene.attachChild(mProfileButtonSprite);
		mMainMenueScene.registerTouchArea(mProfileButtonSprite);
		mMainMenueScene.attachChild(mLocalHighscoreSprite);
		mMainMenueScene.registerTouchArea(mLocalHighscoreSprite);
		mMainMenueScene.attachChild(mGlobalHighscoreSprite);
		mMainMenueScene.registerTouchArea(mGlobalHighscoreSprite);
		mMainMenueScene.attachChild(mMoreAppsSprite);
		mMainMenueScene.registerTouchArea(mMoreAppsSprite);
		// SET BACKGROUND
		this.mMainMenueScene.setBackground(this.mBackgroundSprite);
		// With binding on, a touch that starts on a button keeps going to that button while the
		// finger moves or lifts.
		this.mMainMenueScene.setTouchAreaBindingEnabled(true);
	}

	/**
	 * Builds a fresh game scene for each round: the player sprite, overlays, HUD buttons, score
	 * text and a new EnemyAndPowerupsManager, then starts the music. Called from Play, from Retry
	 * on the game-over screen and from Retry in the pause menu, always before the scene is made
	 * the root's child.
	 */
	private void createGameScene()
	{
		this.mGameScene = new GameScene();
		// //// ///////////////////////
		// //// CREATE SPRITES
		// //// ///////////////////////
		this.mNinjaRoachSprite = new NinjaRoachSprite(100, 100, Values.ninjaRoachWidth, Values.ninjaRoachHeight, mNinjaRoachTexture.deepCopy(), mGameManager);
		// The player is attached first so sprites added later draw above it until gameSceneSorter
		// changes the order.
		this.mGameScene.attachChild(this.mNinjaRoachSprite);
		// slashed effecct
		this.mSlashingBackground = new AnimatedSprite(0, 0, Values.backgroundWidth, Values.backgroundHeight, this.mSlashingTextures.deepCopy());
		this.mStunSprite = new Sprite(0, 0, Values.backgroundWidth, Values.backgroundHeight, this.mStunTexture.deepCopy());
		// buttons and panels
		this.mScorePanelSprite = new Sprite(Values.scorePanelX, Values.scorePanelY, Values.scorePanelWidth, Values.scorePanelHeight, this.mScorePanelTexture.deepCopy());
		// Sits at the same position as the pause button and is attached before it, so it is
		// covered until the pause button is hidden.
		this.mPlayFrPauseSprite = new Sprite(Values.pauseButtonX, Values.pauseButtonY, Values.playFrPauseWidth, Values.playFrPauseHeight, this.mPlayFrPauseTexture.deepCopy());
		// Pressing pause hides this button, which uncovers the play sprite below, pauses the
		// manager and shows the pause menu; Resume in onMenuItemClicked makes it visible again.
		this.mPauseButtonSprite = new Sprite(Values.pauseButtonX, Values.pauseButtonY, Values.pauseButtonWidth, Values.pauseButtonHeight, this.mPauseButtonTexture.deepCopy())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					NinjaCockroachActivity.this.mPauseButtonSprite.setVisible(false);
					NinjaCockroachActivity.this.mGameManager.onPause();
					// Flags false, true, true keep the game scene drawn behind the menu while it
					// stops updating and taking touches.
					NinjaCockroachActivity.this.mGameScene.setChildScene(NinjaCockroachActivity.this.mPauseScene, false, true, true);
					// Re-lays out the pause menu each time it is shown.
					NinjaCockroachActivity.this.mPauseScene.buildAnimations();
				}
				return true;
			}
		};
		this.mFeedbackSprite = new Sprite(Values.feedbackX, Values.feedbackY, Values.feedbackWidth, Values.feedbackHeight, this.mFeedbackTexture.deepCopy())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					mFeedbackHandler.feedbackDialog().show();
				}
				return true;
			}
		};
		// Notifying
		this.mShakeIndicatorSprite = new Sprite(Values.shakeIconX, Values.shakeIconY, Values.shakeIconSize, Values.shakeIconSize, this.mShakeNowTexture.deepCopy());
		this.mGameOverIndicator1Sprite = new Sprite(Values.gameOverIndicator1X, Values.gameOverIndicatorY, Values.gameOverIndicatorWidth, Values.gameOverIndicatorHeight,
				this.mGameOverIndicator1Texture.deepCopy());
		this.mGameOverIndicator2Sprite = new Sprite(Values.gameOverIndicator2X, Values.gameOverIndicatorY, Values.gameOverIndicatorWidth, Values.gameOverIndicatorHeight,
				this.mGameOverIndicator2Texture.deepCopy());
		this.mGameOverIndicator3Sprite = new Sprite(Values.gameOverIndicator3X, Values.gameOverIndicatorY, Values.gameOverIndicatorWidth, Values.gameOverIndicatorHeight,
				this.mGameOverIndicator3Texture.deepCopy());
		// event warning
		mWarningOverlaySprite = new Sprite(0, 0, Values.backgroundWidth, Values.backgroundHeight, mWarningOverlayTexture.deepCopy());
		// Attached before the HUD buttons so the buttons draw above it in attach order.
		this.mGameScene.attachChild(mWarningOverlaySprite);
		// other sprites (buttons)
		this.mGameScene.attachChild(mPlayFrPauseSprite);
		this.mGameScene.attachChild(mPauseButtonSprite);
		this.mGameScene.attachChild(mScorePanelSprite);
		this.mGameScene.attachChild(mFeedbackSprite);
		this.mGameScene.attachChild(mSlashingBackground);
		this.mGameScene.attachChild(mStunSprite);
		this.mGameScene.attachChild(mShakeIndicatorSprite);
		this.mGameScene.attachChild(mGameOverIndicator1Sprite);
		this.mGameScene.attachChild(mGameOverIndicator2Sprite);
		this.mGameScene.attachChild(mGameOverIndicator3Sprite);
		// GAME SPRITE OPTIONS=================
		this.mSlashingBackground.setVisible(false);
		this.mStunSprite.setVisible(false);
		this.mShakeIndicatorSprite.setVisible(false);
		this.mWarningOverlaySprite.setVisible(false);
		// The three indicators start visible and the other overlays start hidden; game code
		// toggles them during play through the public fields.
		this.mGameOverIndicator1Sprite.setVisible(true);
		this.mGameOverIndicator2Sprite.setVisible(true);
		this.mGameOverIndicator3Sprite.setVisible(true);
		// ====================================
		// Set the score after adding game manager
		mGameManager.setScoreText(mFont);
		// Create the manager
		this.mEnemyAndPowerupsManager = new EnemyAndPowerupsManager(mGameScene, mNinjaFlyTexutureTypes, mGameManager, mStunningGroundPowerupTexture, mElectricSwatterPowerupTexture);
		// Set the manager to the player
		mNinjaRoachSprite.setEnemyAndPowerupsManager(mEnemyAndPowerupsManager);
		// Attach the touch area listeners to the game scene.
		mGameScene.registerTouchArea(mPauseButtonSprite);
		// Only the pause and feedback buttons take touches through this scene; the play sprite
		// under the pause button has no touch area.
		mGameScene.registerTouchArea(mFeedbackSprite);
		// Set game scene properties
		mGameScene.setBackground(this.mBackgroundSprite);
		// Lets a touch that starts on the pause or feedback button keep going to it.
		mGameScene.setTouchAreaBindingEnabled(true);
		// Start Bg sounds
		if (bgSound != null)
		{
			// Starts the looping music on every new game scene; skipped when the music failed to
			// load.
			bgSound.play();
		}
	}

	/**
	 * Reorders HUD and overlay sprites on the game scene by the GameScene level methods, from
	 * level 10 for the play-for-pause sprite down to level 1 for the scratch overlay. It reads the
	 * manager's power-up indicator and score text, so it is meant to run once createGameScene and
	 * setScoreText have set them.
	 */
	public void gameSceneSorter()
	{
		this.mGameScene.sortToHighestPointLevel10(this.mPlayFrPauseSprite); // play for pause buttons
		this.mGameScene.sortToHighestPointLevel9(this.mPauseButtonSprite); // pause buttons
		this.mGameScene.sortToHighestPointLevel8(this.mScorePanelSprite); // score panel
		this.mGameScene.sortToHighestPointLevel7(this.mFeedbackSprite); // feedback
		this.mGameScene.sortToHighestPointLevel5(this.mShakeIndicatorSprite); // shake icon
		this.mGameScene.sortToHighestPointLevel4(this.mGameManager.mPowerUpSpriteIndicator); // indicator
		this.mGameScene.sortToHighestPointLevel3(this.mGameManager.scoreText); // score text
		this.mGameScene.sortToHighestPointLevel2(this.mStunSprite); // stun effect
		this.mGameScene.sortToHighestPointLevel1(this.mSlashingBackground); // slshscratch
	}

	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent)
	{
		// Menu and Back are always consumed, so Back never reaches super and never closes this
		// activity. Outside GAME_STATE_STARTED these keys do nothing. Every other key goes to super.
		boolean done = true;
		// Menu or back key pauses the game instead of being passed on
		if ((pKeyCode == KeyEvent.KEYCODE_MENU && pEvent.getAction() == KeyEvent.ACTION_DOWN) || (pKeyCode == KeyEvent.KEYCODE_BACK && pEvent.getAction() == KeyEvent.ACTION_DOWN))
		{
			// In other game states Menu and Back are swallowed without effect, so they cannot
			// pause a round that is not running.
			if (Values.gameState == Values.GAME_STATE_STARTED)
			{
				mGameManager.onPause();
				mGameScene.setChildScene(mPauseScene, false, true, true);
				mPauseScene.buildAnimations();
			}
		}
		else
		{
			done = super.onKeyDown(pKeyCode, pEvent);
		}
		return done;
	}

	@Override
	public void onLoadComplete()
	{
	}

	@Override
	protected int getLayoutID()
	{
		return R.layout.main_layout;
	}

	@Override
	protected int getRenderSurfaceViewID()
	{
		return R.id.gameViewId;
	}

	// ================================================================================
	// BUTTON LISTENERS
	// ================================================================================
	@Override
	public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem pMenuItem, final float pMenuItemLocalX, final float pMenuItemLocalY)
	{
		// Ids not matched by any case fall through the switch and the click is still reported as
		// handled by the return true below.
		switch (pMenuItem.getID())
		{
		// Restores the pause button, resumes the manager, then removes the pause menu from the
		// game scene so updates and touches reach the round again.
		case RESUME_INDEX:
			this.mPauseButtonSprite.setVisible(true);
			mGameManager.onResume();
			mGameScene.clearChildScene();
			break;
		// A new game scene replaces the paused one as the root's child, so the pause menu goes
		// away with the old scene without being cleared explicitly.
		case RETRY_INDEX:
			mGameManager.clearAndResetGame();
			createGameScene();
			NinjaCockroachActivity.this.mMainScene.setChildScene(NinjaCockroachActivity.this.mGameScene);
			NinjaCockroachActivity.this.mGameManager.updateDisplay();
			break;
		case HOWTO_INDEX:
			this.mInstrucitonsHandler.helpDialog().show();
			break;
		// No pause-menu item is created with HIGH_SCORE_LOCAL or HIGH_SCORE_GLOBAL, so these cases
		// do nothing.
		case HIGH_SCORE_LOCAL:
			break;
		case HIGH_SCORE_GLOBAL:
			break;
		// Resets the round before returning to the menu, as the game-over exit button does.
		case EXIT_ONPAUSE_INDEX:
			mGameManager.clearAndResetGame();
			mGameManager.callMainMenu();
			break;
		}
		return true;
	}

	// ================================================================================
	// OTHERS
	// ================================================================================
	public ProgressDialog createScoreSendLoading()
	{
		// A new dialog replaces any earlier one in mPrgDialog; it cannot be cancelled by the user,
		// so it stays up until onScoreSubmit dismisses it.
		this.mPrgDialog = new ProgressDialog(this);
		this.mPrgDialog.setMessage("Loading Scores,Please wait...");
		this.mPrgDialog.setIndeterminate(true);
		this.mPrgDialog.setCancelable(false);
		return mPrgDialog;
	}

	/**
	 * Sends Values.gameScoreFinal to Scoreloop as a Double with no extra context; the outcome
	 * arrives later in onScoreSubmit because onCreate registered this activity as the observer.
	 */
	public void callScoreSubmit()
	{
		ScoreloopManagerSingleton.get().onGamePlayEnded(Double.valueOf(Values.gameScoreFinal), null);
	}

	/**
	 * Dismisses the loading dialog and opens one of the Scoreloop overlays, chosen by status;
	 * mPrgDialog must already exist when status 1 or 2 arrives.
	 */
	@Override
	public void onScoreSubmit(int status, Exception error)
	{
		switch (status)
		{
		// Status 1 opens PostScoreOverlayActivity.
		case 1:
			mPrgDialog.dismiss();
			this.startActivity(new Intent(this, PostScoreOverlayActivity.class));
			break;
		// Status 2 opens ShowResultOverlayActivity; any other status leaves the loading dialog
		// showing and opens nothing.
		case 2:
			mPrgDialog.dismiss();
			this.startActivity(new Intent(this, ShowResultOverlayActivity.class));
			break;
		}
	}

}
