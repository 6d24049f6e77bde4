/*
 * Double tap on the note-name area resets the note to 57 and leaves the reference; other gestures
 * do nothing.
 */
package org.evdaria.android.tuningfork;

import android.view.GestureDetector;
import android.view.MotionEvent;

class PitchResetGestureListener extends GestureDetector.SimpleOnGestureListener {
	final PitchPanel panel;
	
	PitchResetGestureListener(PitchPanel panel) {
		this.panel = panel;
	}
	
	public boolean onDoubleTap(MotionEvent event) {
		panel.note = 57; // A4
		panel.updateDisplay();
		return true;
	}
}
