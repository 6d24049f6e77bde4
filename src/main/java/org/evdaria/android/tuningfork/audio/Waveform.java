package org.evdaria.android.tuningfork.audio;

//A waveform used for sound synthesis.

public interface Waveform {
	/**
	 * Phase in radians; any value, periodic in 2 pi; result multiplied by 16384.
	 */
	double sample(double phase);
}
