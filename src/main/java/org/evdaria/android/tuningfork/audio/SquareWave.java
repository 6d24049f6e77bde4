/*
 * Gives 1/6 while the reduced phase is 0 to π and -1/6 for the other half of each cycle.
 */
package org.evdaria.android.tuningfork.audio;

import static java.lang.Math.*;

public class SquareWave implements Waveform {
	@Override
	public double sample(double phase) {
		return IEEEremainder(phase, 2 * PI) >= 0 ? 1.0 / 6.0 : -1.0 / 6.0;
	}
}
