/*
 * Raises the pitch panel's A4 reference by one tenth of a hertz; updateDisplay keeps it at or
 * below 500.0 Hz.
 */
package org.evdaria.android.tuningfork;

import android.view.View;

class PitchFrequencyUpListener implements View.OnClickListener {
	final PitchPanel panel;

	PitchFrequencyUpListener(PitchPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onClick(View v) {
		panel.frequency++;
		panel.updateDisplay();
	}
}
