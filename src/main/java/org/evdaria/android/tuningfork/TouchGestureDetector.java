/*
 * Makes a GestureDetector attachable directly as a view's touch listener, feeding each touch event
 * to it.
 */
package org.evdaria.android.tuningfork;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class TouchGestureDetector 
	extends GestureDetector 
	implements View.OnTouchListener 
{
	public TouchGestureDetector(Context context, 
			OnGestureListener listener) {
		super(context, listener);
		// Registers double-tap callbacks when the listener supports them, which
		// SimpleOnGestureListener does.
		if(listener instanceof OnDoubleTapListener)
			setOnDoubleTapListener((OnDoubleTapListener) listener);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		onTouchEvent(event);
		// Always consumes the event so the view keeps getting the move and up events that scrolls
		// and taps need.
		return true;
	}
}
