/* Stand-in for the maker's own tools library, which can't be had: written from the game's calls. */
package com.syleno.tools.general.android.development;

import android.app.Activity;
import android.app.AlertDialog;

/** Shows the how-to-play text. */
public class HelpHandler {
	private final String mText;
	private final Activity mActivity;

	public HelpHandler(final String pText, final Activity pActivity) {
		this.mText = pText;
		this.mActivity = pActivity;
	}

	public AlertDialog helpDialog() {
		return new AlertDialog.Builder(this.mActivity).setMessage(this.mText).setPositiveButton("OK", null).create();
	}
}
