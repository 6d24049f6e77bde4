/*
 * Handles gestures on the pitch panel's reference area: double tap resets A4 to 440.0 Hz, vertical
 * scroll scales the reference, and a single tap opens FrequencyInputDialog prefilled with the
 * reference, which setFrequency then replaces.
 */
package org.evdaria.android.tuningfork;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.GestureDetector;
import android.view.MotionEvent;

class PitchGestureListener extends GestureDetector.SimpleOnGestureListener {
	
	final PitchPanel panel;
	
	PitchGestureListener(PitchPanel panel) {
		this.panel = panel;
	}
	
	public boolean onDoubleTap(MotionEvent event) {
		panel.frequency = 4400;
		panel.updateDisplay();
		return true;
	}
	
	/**
	 * updateDisplay clamps the result to 3800..5000, so a full-height upward scroll from 4400
	 * computes 17600 and lands on 5000.
	 */
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		// ln(4): scrolling the full window height changes the frequency by two octaves
		panel.frequency = (int) (panel.frequency 
				* Math.exp(1.3862943611198906 * distanceY 
						/ panel.activity.getWindow().getDecorView().getHeight()) 
				+ 0.5);
		panel.updateDisplay();
		return true;
	}
	
	public boolean onSingleTapConfirmed(MotionEvent event) {
		DialogFragment dialog = new FrequencyInputDialog();
		Bundle args = new Bundle();
		args.putDouble("frequency", panel.frequency / 10.0);
		dialog.setArguments(args);
		dialog.show(panel.activity.getSupportFragmentManager(), "");
		return true;
	}
}
