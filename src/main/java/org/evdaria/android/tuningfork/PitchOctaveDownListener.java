/*
 * Moves the pitch panel down one octave (twelve semitones); updateDisplay keeps note at or above
 * 12, C1.
 */
package org.evdaria.android.tuningfork;

import android.view.View;

class PitchOctaveDownListener implements View.OnClickListener {
	final PitchPanel panel;

	PitchOctaveDownListener(PitchPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onClick(View v) {
		panel.note -= 12;
		panel.updateDisplay();
	}
}
