/*
 * Handles gestures on the direct panel's frequency text: double tap resets to 440.0 Hz, vertical
 * scroll scales the frequency exponentially, and a confirmed single tap opens FrequencyInputDialog
 * with the value in hertz.
 */
package org.evdaria.android.tuningfork;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.GestureDetector;
import android.view.MotionEvent;

class DirectGestureListener extends GestureDetector.SimpleOnGestureListener {
	
	final DirectFrequencyPanel panel;
	
	DirectGestureListener(DirectFrequencyPanel panel) {
		this.panel = panel;
	}
	
	public boolean onDoubleTap(MotionEvent event) {
		panel.frequency = 4400;
		panel.updateDisplay();
		return true;
	}
	
	/**
	 * An upward drag gives a positive distanceY and raises the pitch; scrolling up a quarter of
	 * the window height multiplies by exp(ln4/4) = √2, so 4400 becomes 6223.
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
