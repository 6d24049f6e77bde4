/*
 * Builds an alert dialog whose text field is prefilled from the "frequency" argument at one
 * decimal; its OK button hands that field to FrequencyInputListener for parsing.
 */
package org.evdaria.android.tuningfork;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

public class FrequencyInputDialog extends DialogFragment {
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		View view = inflater.inflate(R.layout.dialog_frequency, null);
		TextView frequencyEdit = (TextView) view.findViewById(R.id.edit_frequency);
		// The arguments must carry a "frequency" double, as both gesture listeners set;
		// String.format uses the default locale, matching the decimal separator NumberFormat
		// parses back.
		frequencyEdit.setText(String.format("%.1f", getArguments().getDouble("frequency")));
		return new AlertDialog.Builder(getActivity())
				.setTitle(R.string.Frequency)
				.setView(view)
				.setPositiveButton(R.string.OK, new FrequencyInputListener(
					this, frequencyEdit))
				.create();
	}
}
