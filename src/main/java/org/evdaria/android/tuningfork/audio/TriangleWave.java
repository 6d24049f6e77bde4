/*
 * Triangle from -1/2 to 1/2: the reduced phase is scaled to [-2, 2], so 0 gives -1/2, ±1 gives 0
 * and ±2 gives 1/2.
 */
package org.evdaria.android.tuningfork.audio;

import static java.lang.Math.*;

public class TriangleWave implements Waveform {
	@Override
	public double sample(double phase) {
		phase = IEEEremainder(phase, 2 * PI) / (PI / 2);
		return phase >= 0 ? (phase - 1) / 2 : (-1 - phase) / 2;
	}
}
