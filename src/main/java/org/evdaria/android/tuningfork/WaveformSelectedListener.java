/*
 * Sets the tone generator's waveform from the spinner position as an index into
 * MainActivity.WAVEFORMS, ignoring out-of-range positions.
 */
package org.evdaria.android.tuningfork;

import android.view.View;
import android.widget.AdapterView;

class WaveformSelectedListener implements AdapterView.OnItemSelectedListener {
	final MainActivity activity;

	WaveformSelectedListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		if (position >= 0 && position < MainActivity.WAVEFORMS.length) {
			// Unlike a panel change, playback continues with the new waveform.
			activity.tonePlayer.setWaveform(MainActivity.WAVEFORMS[position]);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {}

}
