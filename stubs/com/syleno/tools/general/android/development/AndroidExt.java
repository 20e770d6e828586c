/* Stand-in for the maker's own tools library, which can't be had: written from the game's calls. */
package com.syleno.tools.general.android.development;

import android.app.Activity;
import android.content.Context;

/**
 * Analytics (Flurry, Umeng) and the menu's ad banner: plain stand-ins that send nothing and show
 * no ad.
 */
public class AndroidExt {
	private final Activity mActivity;

	public AndroidExt(final Activity pActivity) {
		this.mActivity = pActivity;
	}

	public void startFlurry(final Context pContext, final String pApiKey) {
	}

	public void endFlurry(final Context pContext) {
	}

	public void startUmeng(final Context pContext) {
	}

	public void endUmeng(final Context pContext) {
	}

	public void addMenueAdLayoutBtn(final int pGravity) {
	}

	public void destroyMenueAdLayoutBtn() {
	}
}
