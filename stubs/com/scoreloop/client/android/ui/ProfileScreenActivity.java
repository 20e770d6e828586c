/* Stand-in for Scoreloop's Android UI library, an online score service that no registry serves: scores stay on the device. */
package com.scoreloop.client.android.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class ProfileScreenActivity extends Activity {
	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		final TextView textView = new TextView(this);
		textView.setText("There is no Scoreloop account on this device.");
		this.setContentView(textView);
	}
}
