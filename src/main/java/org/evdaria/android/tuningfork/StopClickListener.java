/*
 * Stops the tone generator on click, skipping the call when it is not playing.
 */
package org.evdaria.android.tuningfork;

import android.view.View;

class StopClickListener implements View.OnClickListener {
	final MainActivity activity;

	StopClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.tonePlayer.isPlaying()) {
			activity.tonePlayer.stop();
		}
	}
}
