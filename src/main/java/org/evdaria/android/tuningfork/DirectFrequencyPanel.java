/*
 * Holds one frequency in tenths of a hertz, shows it in a text view and passes it to MainActivity
 * for playback. createView must run before any listener fires: it stores the activity, inflates
 * the layout, wires the four step buttons and a gesture detector on the frequency text, then calls
 * updateDisplay. Every listener changes the shared frequency field and then calls updateDisplay,
 * which clamps, formats and forwards it.
 */
package org.evdaria.android.tuningfork;

import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class DirectFrequencyPanel extends FrequencyPanel {
    private ViewGroup panelView;
    MainActivity activity;
    // in tenths of a hertz
    int frequency = 4400;
    private TextView frequencyText;

    protected View.OnClickListener frequencyDownListener = new DirectFrequencyDownListener(this);
    
	/**
	 * Clamps to 200..200000 tenths (20.0 Hz to 20000.0 Hz) before showing and sending, so
	 * listeners may step past the bounds freely; needs frequencyText and activity from createView.
	 */
	protected void updateDisplay() {
		if (frequency < 200) {
            frequency = 200;
        }
        if (frequency > 200000) {
            frequency = 200000;
        }
        frequencyText.setText(String.format("%.1f", frequency / 10.0));
        activity.setFrequency(frequency / 10.0);
	}

	protected View.OnClickListener frequencyUpListener = new DirectFrequencyUpListener(this);
    
    protected View.OnClickListener semitoneDownListener = new DirectSemitoneDownListener(this);
    
    protected View.OnClickListener semitoneUpListener = new DirectSemitoneUpListener(this);
    
    protected GestureDetector.SimpleOnGestureListener gestureListener = new DirectGestureListener(this);
	
	
	@Override
	public void setFrequency(double f) {
		// Rounds to the nearest tenth: 440.04 Hz gives (int)(4400.4 + 0.5) = 4400.
		frequency = (int) (f * 10 + 0.5);
		updateDisplay();
	}

	@Override
	public void createView(MainActivity activity, ViewGroup parent) {
		this.activity = activity;
		LayoutInflater inflater = LayoutInflater.from(activity);
        panelView = (ViewGroup) inflater.inflate(R.layout.frequency_direct, null);
        parent.addView(panelView);
        panelView.findViewById(R.id.button_frequency_down).setOnClickListener(frequencyDownListener);
        panelView.findViewById(R.id.button_frequency_up).setOnClickListener(frequencyUpListener);
        panelView.findViewById(R.id.button_frequency_down_semitone).setOnClickListener(semitoneDownListener);
        panelView.findViewById(R.id.button_frequency_up_semitone).setOnClickListener(semitoneUpListener);
        frequencyText = (TextView) panelView.findViewById(R.id.text_frequency);
        frequencyText.setOnTouchListener(new NoLongPressGestureDetector(activity, gestureListener));
        updateDisplay();
	}
}
