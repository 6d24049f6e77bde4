/*
 * Touch-listener gesture detector with long press off, so pressing, holding and then moving still
 * produces scroll events.
 */
package org.evdaria.android.tuningfork;

import android.content.Context;

public class NoLongPressGestureDetector extends TouchGestureDetector {

	public NoLongPressGestureDetector(Context context,
			OnGestureListener listener) {
		super(context, listener);
		setIsLongpressEnabled(false);
	}
	
}
