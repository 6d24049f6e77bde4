/*
 * Reacts to the panel spinner by stopping playback and loading the panel class at that position;
 * positions outside PANEL_CLASSES are ignored.
 */
package org.evdaria.android.tuningfork;

import android.view.View;
import android.widget.AdapterView;

class PanelSelectedListener implements AdapterView.OnItemSelectedListener {
	final MainActivity activity;

	PanelSelectedListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		if (position >= 0 && position < MainActivity.PANEL_CLASSES.length) {
			// Stops before the panel is replaced, so play must be pressed again after switching.
			activity.tonePlayer.stop();
            activity.loadPanel(MainActivity.PANEL_CLASSES[position]);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {}
}
