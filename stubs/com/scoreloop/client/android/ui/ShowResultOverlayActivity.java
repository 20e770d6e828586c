/* Stand-in for Scoreloop's Android UI library, an online score service that no registry serves: scores stay on the device. */
package com.scoreloop.client.android.ui;

/** Shows the last score played on this device, as PostScoreOverlayActivity does. */
public class ShowResultOverlayActivity extends PostScoreOverlayActivity {
}
