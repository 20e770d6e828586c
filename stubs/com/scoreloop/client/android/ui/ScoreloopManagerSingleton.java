/* Stand-in for Scoreloop's Android UI library, an online score service that no registry serves: scores stay on the device. */
package com.scoreloop.client.android.ui;

import android.content.Context;

public class ScoreloopManagerSingleton {
	private static ScoreloopManager sScoreloopManager;

	public static void init(final Context pContext, final String pGameSecret) {
		sScoreloopManager = new ScoreloopManager(pContext.getApplicationContext());
	}

	public static void destroy() {
		sScoreloopManager = null;
	}

	public static ScoreloopManager get() {
		if (sScoreloopManager == null) {
			throw new IllegalStateException("ScoreloopManagerSingleton.init must be called first");
		}
		return sScoreloopManager;
	}
}
