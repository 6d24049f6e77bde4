/*
 * Moves the pitch panel up one octave (twelve semitones); updateDisplay keeps note at or below
 * 108, C9.
 */
package org.evdaria.android.tuningfork;

import android.view.View;

class PitchOctaveUpListener implements View.OnClickListener {
	final PitchPanel panel;

	PitchOctaveUpListener(PitchPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onClick(View v) {
		panel.note += 12;
		panel.updateDisplay();
	}
}
