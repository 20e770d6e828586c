/*
 * Turns a strong accelerometer reading into use of the held power-up. While the game is started, a
 * shake applies the stun or zapper effect to every pooled enemy, clears the power-up on
 * GameManager and stops its expiry countdown. Two Handlers drive the visual aftermath: one hides
 * the slashing background, and the other flashes the stun sprite.
 */
package com.syleno.games.action.ninjacockroach.gamemanagers;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Handler;

import com.syleno.games.action.ninjacockroach.Values;

public class GameSensorListener implements SensorEventListener{
	
	/*the sensor values*/
	private int mAccelorometerX, mAccelorometerY, mAccelorometerZ;
	private GameManager mGameManagerReference;
	private Handler mHandler = new Handler();
	private Handler mHandler1 = new Handler();
	private Runnable mRunnableSlashing = new Runnable(){
		public void run(){
			Values.activityClassReference.mSlashingBackground.setVisible(false);
		}
	};
	
	/**
	 * Counts toggles of the stun flash. It is reset to 0 when the flash ends, so the next shake
	 * starts a full cycle.
	 */
	private int flashingIndex = 0;
	/* flashes the stun sprite on and off a few times */
	private Runnable mRunnableStun = new Runnable(){
		// Runs every 100 ms: the first four runs toggle the sprite, and the fifth hides it and
		// stops. After the stun case shows the sprite, the sequence is hide, show, hide, show,
		// then hide.
		public void run(){
			if(flashingIndex >= 4){
				Values.activityClassReference.mStunSprite.setVisible(false);
				flashingIndex = 0;
			} else {
				flashingIndex++;
				if(Values.activityClassReference.mStunSprite.isVisible()){
					Values.activityClassReference.mStunSprite.setVisible(false);
				} else {
					Values.activityClassReference.mStunSprite.setVisible(true);
				}
				mHandler.postDelayed(mRunnableStun, 100);
			}
			
		}
	};
	
	
	public GameSensorListener(GameManager pGameManager){
		this.mGameManagerReference = pGameManager;
	}
			
	/**
	 * Required by SensorEventListener; accuracy changes are ignored.
	 */
	@Override
	public void onAccuracyChanged(Sensor pSensor, int pAccuracy) {
		
	}

	@Override
	public void onSensorChanged(SensorEvent pEvent) {
		
		// Shakes count only while the game state is GAME_STATE_STARTED, which onResume sets and
		// onPause replaces with GAME_STATE_PAUSE.
		if (pEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER && 
				Values.gameState == Values.GAME_STATE_STARTED) {
			
			// Readings are truncated to int, so 17.9 becomes 17 and still counts, while 16.9
			// becomes 16 and does not.
			mAccelorometerX = (int)pEvent.values[0];
			mAccelorometerY = (int)pEvent.values[1];
			mAccelorometerZ = (int)pEvent.values[2];
			
			// Only a positive reading of 17 or more on some axis counts. A reading of -20 does
			// not, because no absolute value is taken.
			if((mAccelorometerX >= 17) || 
					(mAccelorometerZ >= 17) || 
					(mAccelorometerY >= 17)){
				switch(this.mGameManagerReference.powerUpType){
					case GameManager.POWERUP_STUN:
					{	
						//play sound for Ground Jutsu
						Values.activityClassReference.gong.play();
										
						for(int i = 0; i < Values.enemyPoolArray.size(); i++){
							Values.enemyPoolArray.get(i).stunnedByStunningGroundJutsu();
						}
						// Clearing the type sends later shakes to the default case until a new
						// power-up is held.
						this.mGameManagerReference.powerUpType = GameManager.POWERUP_NONE;
						
						//vibrate with milliseconds
						Values.vibrate.vibrate(200L);
						

						Values.activityClassReference.mStunSprite.setVisible(true);
						mHandler1.postDelayed(mRunnableStun, 100);
						
						this.mGameManagerReference.stopPowerUpExpire();
						
					}
					break;
					
					case GameManager.POWERUP_ZAPPER:
					{
						//play sound for Zapping Jutsu
						Values.activityClassReference.soundSlash2.play();
						
						for(int i = 0; i < Values.enemyPoolArray.size(); i++){
							Values.enemyPoolArray.get(i).killedByElectictJutsu();
						}
						this.mGameManagerReference.powerUpType = GameManager.POWERUP_NONE;
						
						//Slash 
						Values.activityClassReference.mNinjaRoachSprite.doTeleportAnimation();
						
						//vibrate with milliseconds
						Values.vibrate.vibrate(200L);
						
						// The slash background loops its animation at 166 ms per frame until
						// mRunnableSlashing hides it.
						Values.activityClassReference.mSlashingBackground.setVisible(true);
						Values.activityClassReference.mSlashingBackground.animate(166, true);
						// Hides the background after 500 ms. The stun flash started next does not
						// show the sprite first, so from hidden it goes show, hide, show, hide,
						// then stays hidden.
						mHandler.postDelayed(mRunnableSlashing, 500);
						
						/***********************
						 * STUN
						 ***********************/
						mHandler1.postDelayed(mRunnableStun, 100);
						/*****************************
						 * END STUN
						 *****************************/
						
						this.mGameManagerReference.stopPowerUpExpire();
						
					}
					break;
					
					// With no power-up held, a shake has no effect.
					default:
					break;
				}
			} 
		}
	}

}
