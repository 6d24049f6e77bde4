/*
 * Rising ramp: the phase is reduced to [-π, π] and scaled to the range -1/6 to 1/6.
 */
package org.evdaria.android.tuningfork.audio;

import static java.lang.Math.*;

public class SawtoothWave implements Waveform {
	@Override
	public double sample(double phase) {
		return IEEEremainder(phase, 2 * PI) / (6 * PI);
	}
}
