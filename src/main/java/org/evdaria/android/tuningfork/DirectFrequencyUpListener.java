/*
 * Raises the direct panel's frequency by one tenth of a hertz per click, then lets updateDisplay
 * clamp and apply it.
 */
package org.evdaria.android.tuningfork;

import android.view.View;

class DirectFrequencyUpListener implements View.OnClickListener {
	final DirectFrequencyPanel panel;

	DirectFrequencyUpListener(DirectFrequencyPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onClick(View v) {
		panel.frequency++;
		panel.updateDisplay();
	}
}
