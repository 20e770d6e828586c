/* Stand-in for Scoreloop's Android UI library, an online score service that no registry serves: scores stay on the device. */
package com.scoreloop.client.android.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;

/** Lists the scores kept on this device, best first. */
public class LeaderboardsScreenActivity extends Activity {
	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		final ArrayList<Double> scores = ScoreloopManager.getScores(this);
		Collections.sort(scores, Collections.reverseOrder());
		final StringBuilder text = new StringBuilder("Leaderboard");
		for (int i = 0; i < scores.size(); i++) {
			text.append('\n').append(i + 1).append(". ").append(ScoreloopManager.format(scores.get(i)));
		}
		if (scores.isEmpty()) {
			text.append("\nNo scores yet");
		}
		final TextView textView = new TextView(this);
		textView.setText(text);
		this.setContentView(textView);
	}
}
