/* Stand-in for the maker's own tools library, which can't be had: written from the game's calls. */
package com.syleno.tools.general.android.development;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/** Opens the store's list of the publisher's apps. */
public class MoreAppsHandler {
	private final Activity mActivity;

	public MoreAppsHandler(final Activity pActivity) {
		this.mActivity = pActivity;
	}

	public void moreAppsIntent() {
		this.mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Syleno")));
	}
}
