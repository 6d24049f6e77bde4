/*
 * Moves the note one semitone up without touching the A4 reference; updateDisplay stops it at 108.
 */
package org.evdaria.android.tuningfork;

import android.view.View;

class PitchSemitoneUpListener implements View.OnClickListener {
	final PitchPanel panel;

	PitchSemitoneUpListener(PitchPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onClick(View v) {
		panel.note++;
		panel.updateDisplay();
	}
}
