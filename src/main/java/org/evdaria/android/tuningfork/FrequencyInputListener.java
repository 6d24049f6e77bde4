/*
 * On OK, parses the dialog's text and either sets the current panel's frequency in hertz or shows
 * a toast for bad input.
 */
package org.evdaria.android.tuningfork;

import android.content.DialogInterface;
import android.widget.TextView;
import android.widget.Toast;

import java.text.NumberFormat;
import java.text.ParsePosition;

class FrequencyInputListener implements DialogInterface.OnClickListener {
	
	final FrequencyInputDialog dialog;
	private final TextView input;
	
	FrequencyInputListener(FrequencyInputDialog dialog, TextView input) {
		this.dialog = dialog;
		this.input = input;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		NumberFormat f = NumberFormat.getNumberInstance();
		// With grouping off, "1,000" in an English locale stops parsing at the comma and is
		// rejected.
		f.setGroupingUsed(false);
		String sfreq = input.getText().toString();
		ParsePosition pos = new ParsePosition(0);
		Number num = f.parse(sfreq, pos);
		// The whole string must be consumed: "440abc" parses 440 but stops at index 3, so it is
		// rejected; empty text yields null.
		if(num != null && pos.getIndex() == sfreq.length())
		{
			((MainActivity) this.dialog.getActivity()).currentPanel.setFrequency(num.doubleValue());
		}
		else
		{
			Toast.makeText(this.dialog.getActivity(), R.string.toast_illegal_number_format, Toast.LENGTH_SHORT).show();
		}
	}
}
