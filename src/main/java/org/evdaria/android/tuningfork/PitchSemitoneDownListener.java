/*
 * Moves the note one semitone down without touching the A4 reference; updateDisplay stops it at
 * 12.
 */
package org.evdaria.android.tuningfork;

import android.view.View;

class PitchSemitoneDownListener implements View.OnClickListener {
	final PitchPanel panel;

	PitchSemitoneDownListener(PitchPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onClick(View v) {
		panel.note--;
		panel.updateDisplay();
	}
}
