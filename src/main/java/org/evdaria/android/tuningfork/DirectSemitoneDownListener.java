/*
 * Lowers the direct frequency by one semitone, rounding to the nearest tenth: 4400 becomes
 * (int)(4153.05 + 0.5) = 4153.
 */
package org.evdaria.android.tuningfork;

import android.view.View;

class DirectSemitoneDownListener implements View.OnClickListener {
	final DirectFrequencyPanel panel;

	DirectSemitoneDownListener(DirectFrequencyPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onClick(View v) {
		// 2^(1/12), one equal-tempered semitone
		panel.frequency = (int) (panel.frequency / 1.0594630943592953 + 0.5);
		panel.updateDisplay();
	}
}
