/*
 * Plays an equal-tempered note derived from a tunable A4 reference and a note index, showing the
 * reference, the note name with octave, and the resulting frequency. createView must run first: it
 * stores the activity, inflates the layout, wires six step buttons and two gesture areas, then
 * calls updateDisplay. Every listener changes the shared frequency or note field and calls
 * updateDisplay, which clamps both, refreshes the three text views and forwards the computed
 * frequency.
 */
package org.evdaria.android.tuningfork;

import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class PitchPanel extends FrequencyPanel {
	private ViewGroup panelView;
	MainActivity activity;
	// reference frequency of A4, in tenths of a hertz
	int frequency = 4400;
	// note index; name is NOTE_NAMES[note % 12], octave is note / 12
	int note = 57;
	private TextView frequencyText;
	private TextView pitchNotationText;
	private TextView currentFrequencyText;

	/**
	 * Twelve entries starting at C, so 57 % 12 = 9 selects A.
	 */
	private static final String[] NOTE_NAMES = {
			"C",
			"C\u266f",
			"D",
			"D\u266f",
			"E",
			"F",
			"F\u266f",
			"G",
			"G\u266f",
			"A",
			"A\u266f",
			"B",
	};

	protected View.OnClickListener frequencyDownListener = new PitchFrequencyDownListener(
			this);

	/**
	 * Clamps the reference to 380.0..500.0 Hz and note to 12..108, which display as C1..C9.
	 */
	protected void updateDisplay() {
		if (frequency < 3800) {
			frequency = 3800;
		}
		if (frequency > 5000) {
			frequency = 5000;
		}
		frequencyText.setText(String.format("%.1f", frequency / 10.0));
		if (note < 12) {
			note = 12;
		}
		if (note > 108) {
			note = 108;
		}
		pitchNotationText.setText(NOTE_NAMES[note % 12] + (note / 12));
		// 2^(1/12) per semitone away from A4
		double currentFrequency = frequency/10.0 * Math.pow(1.0594630943592953, note - 57);
		currentFrequencyText.setText(
				String.format("%.1f", currentFrequency));
		// Sends unrounded hertz, unlike the tenth-hertz reference field.
		activity.setFrequency(currentFrequency);
	}

	protected View.OnClickListener frequencyUpListener = new PitchFrequencyUpListener(
			this);

	protected View.OnClickListener semitoneDownListener = new PitchSemitoneDownListener(
			this);

	protected View.OnClickListener semitoneUpListener = new PitchSemitoneUpListener(
			this);
	
	protected View.OnClickListener octaveDownListener = new PitchOctaveDownListener(
			this);

	protected View.OnClickListener octaveUpListener = new PitchOctaveUpListener(this);

	protected GestureDetector.SimpleOnGestureListener frequencyGestureListener = new PitchGestureListener(
			this);

	/**
	 * Attached to the note-name area; its double tap resets only the note, leaving the reference
	 * as is.
	 */
	protected GestureDetector.SimpleOnGestureListener pitchGestureListener = new PitchResetGestureListener(
			this);

	@Override
	public void setFrequency(double f) {
		// Sets only the reference; values typed in the input dialog are therefore clamped to
		// 380.0..500.0 Hz.
		frequency = (int) (f * 10 + 0.5);
		updateDisplay();
	}

	@Override
	public void createView(MainActivity activity, ViewGroup parent) {
		this.activity = activity;
		LayoutInflater inflater = LayoutInflater.from(activity);
		panelView = (ViewGroup) inflater.inflate(
				R.layout.frequency_pitch_notation, null);
		parent.addView(panelView);
		panelView.findViewById(R.id.button_frequency_down).setOnClickListener(
				frequencyDownListener);
		panelView.findViewById(R.id.button_frequency_up).setOnClickListener(
				frequencyUpListener);
		panelView.findViewById(R.id.button_frequency_down_semitone)
				.setOnClickListener(semitoneDownListener);
		panelView.findViewById(R.id.button_frequency_up_semitone)
				.setOnClickListener(semitoneUpListener);
		panelView.findViewById(R.id.button_frequency_down_octave)
				.setOnClickListener(octaveDownListener);
		panelView.findViewById(R.id.button_frequency_up_octave)
				.setOnClickListener(octaveUpListener);
		frequencyText = (TextView) panelView.findViewById(R.id.text_frequency);
		pitchNotationText = (TextView) panelView.findViewById(R.id.text_pitch_notation);
		currentFrequencyText = (TextView) panelView.findViewById(R.id.text_current_frequency);
		// The reference container takes taps, scrolls and double taps; the note container below
		// only responds to double taps.
		panelView.findViewById(R.id.frequency_text_container)
				.setOnTouchListener(
						new NoLongPressGestureDetector(activity,
								frequencyGestureListener));
		panelView
				.findViewById(R.id.pitch_notation_text_container)
				.setOnTouchListener(
						new NoLongPressGestureDetector(activity,
								pitchGestureListener));
		updateDisplay();
	}
}
