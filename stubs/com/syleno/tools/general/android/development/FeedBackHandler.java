/* Stand-in for the maker's own tools library, which can't be had: written from the game's calls. */
package com.syleno.tools.general.android.development;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

/** Asks the player for feedback and hands it to a mail app. */
public class FeedBackHandler {
	private final String mAppName;
	private final Activity mActivity;

	public FeedBackHandler(final String pAppName, final Activity pActivity) {
		this.mAppName = pAppName;
		this.mActivity = pActivity;
	}

	public AlertDialog feedbackDialog() {
		final EditText text = new EditText(this.mActivity);
		return new AlertDialog.Builder(this.mActivity).setTitle("Feedback").setView(text).setNegativeButton("Cancel", null)
				.setPositiveButton("Send", new DialogInterface.OnClickListener() {
					public void onClick(final DialogInterface pDialog, final int pWhich) {
						final Uri mail = Uri.parse("mailto:?subject=" + Uri.encode("Feedback on " + FeedBackHandler.this.mAppName) + "&body=" + Uri.encode(text.getText().toString()));
						FeedBackHandler.this.mActivity.startActivity(new Intent(Intent.ACTION_SENDTO, mail));
					}
				}).create();
	}
}
