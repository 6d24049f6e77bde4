/*
 * Plain sine of the phase, peaking at 1, which is louder than the square and sawtooth that peak at
 * 1/6.
 */
package org.evdaria.android.tuningfork.audio;

import static java.lang.Math.*;

public class SineWave implements Waveform {
	@Override
	public double sample(double phase) {
		return sin(phase);
	}
}
