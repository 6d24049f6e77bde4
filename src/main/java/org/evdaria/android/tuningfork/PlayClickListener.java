/*
 * Starts the tone generator on click, skipping the call when it is already playing.
 */
package org.evdaria.android.tuningfork;

import android.view.View;

class PlayClickListener implements View.OnClickListener {
	final MainActivity activity;

	PlayClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.tonePlayer.isPlaying()) {
			activity.tonePlayer.start();
		}
	}
}
