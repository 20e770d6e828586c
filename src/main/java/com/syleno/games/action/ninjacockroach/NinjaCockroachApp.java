/*
 * Initializes the Scoreloop manager singleton with the game secret when the application is
 * created, and destroys it in onTerminate.
 */
package com.syleno.games.action.ninjacockroach;

import android.app.Application;

import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

public class NinjaCockroachApp extends Application {
	
	private static final String GAME_SECRET =
	    "YOUR_SCORELOOP_GAME_SECRET";
	
	@Override
	public void onCreate() {

	    super.onCreate();

	    ScoreloopManagerSingleton.init(this, GAME_SECRET);
	}

	@Override
	public void onTerminate() {

	    super.onTerminate();

	    ScoreloopManagerSingleton.destroy();
	}
	
}
