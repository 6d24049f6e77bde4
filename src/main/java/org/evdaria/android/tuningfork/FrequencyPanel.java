/*
 * Contract for the frequency panels: createView builds and wires the view, setFrequency takes a
 * value in hertz.
 */
package org.evdaria.android.tuningfork;

import android.view.ViewGroup;

public abstract class FrequencyPanel {
	public abstract void setFrequency(double f);

	public abstract void createView(MainActivity activity, ViewGroup parent);
}
