/* Stand-in for Scoreloop's Android UI library, an online score service that no registry serves: scores stay on the device. */
package com.scoreloop.client.android.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.util.ArrayList;

/** Shows the last score played on this device. */
public class PostScoreOverlayActivity extends Activity {
	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		final ArrayList<Double> scores = ScoreloopManager.getScores(this);
		final TextView textView = new TextView(this);
		textView.setText(scores.isEmpty() ? "No score yet" : "Your score: " + ScoreloopManager.format(scores.get(scores.size() - 1)));
		this.setContentView(textView);
	}
}
