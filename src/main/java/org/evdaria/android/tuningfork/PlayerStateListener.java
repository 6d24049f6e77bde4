/*
 * Enables exactly one of play and stop according to whether the generator is playing; run from
 * onCreate and as the generator's listener.
 */
package org.evdaria.android.tuningfork;

import org.evdaria.android.tuningfork.audio.Listener;

class PlayerStateListener implements Listener {
	final MainActivity activity;

	PlayerStateListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged() {
		activity.playButton.setEnabled(!activity.tonePlayer.isPlaying());
		activity.stopButton.setEnabled(activity.tonePlayer.isPlaying());
	}
}
