/* Stand-in for Scoreloop's Android UI library, an online score service that no registry serves: scores stay on the device. */
package com.scoreloop.client.android.ui;

public interface OnScoreSubmitObserver {
	void onScoreSubmit(int pStatus, Exception pError);
}
