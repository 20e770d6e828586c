/* Stand-in for Scoreloop's Android UI library, an online score service that no registry serves: scores stay on the device. */
package com.scoreloop.client.android.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/** Keeps the scores of the games played on this device, and answers each one as submitted. */
public class ScoreloopManager {
	/** The status an observer is told when a score was submitted. */
	public static final int STATUS_SCORE_SUBMITTED = 1;
	private static final String PREFERENCES = "scoreloop";
	private static final String SCORES = "scores";

	private final Context mContext;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private OnScoreSubmitObserver mOnScoreSubmitObserver;

	ScoreloopManager(final Context pContext) {
		this.mContext = pContext;
	}

	public void setOnScoreSubmitObserver(final OnScoreSubmitObserver pObserver) {
		this.mOnScoreSubmitObserver = pObserver;
	}

	public void onGamePlayEnded(final Double pScore, final Integer pMode) {
		final SharedPreferences preferences = this.mContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
		final String scores = preferences.getString(SCORES, "");
		preferences.edit().putString(SCORES, scores.isEmpty() ? pScore.toString() : scores + "," + pScore).apply();
		final OnScoreSubmitObserver observer = this.mOnScoreSubmitObserver;
		if (observer != null) {
			this.mHandler.post(new Runnable() {
				public void run() {
					observer.onScoreSubmit(STATUS_SCORE_SUBMITTED, null);
				}
			});
		}
	}

	/** The scores kept on this device, in the order they were played. */
	static ArrayList<Double> getScores(final Context pContext) {
		final ArrayList<Double> scores = new ArrayList<Double>();
		for (final String score : pContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(SCORES, "").split(",")) {
			if (!score.isEmpty()) {
				scores.add(Double.valueOf(score));
			}
		}
		return scores;
	}

	static String format(final double pScore) {
		return String.format("%.0f", pScore);
	}
}
