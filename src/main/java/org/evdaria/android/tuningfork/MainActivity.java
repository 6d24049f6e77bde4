/*
 * Hosts the tone generator, play and stop buttons, a waveform spinner and a spinner that chooses
 * which frequency panel fills the panel container. Panels reach the generator through
 * setFrequency, and PlayerStateListener keeps the buttons' enabled state in step with playback.
 * Choosing a panel stops playback and replaces the container's contents with a fresh panel
 * instance, which becomes currentPanel for the input dialog to target. Playback stops whenever the
 * activity pauses.
 */
package org.evdaria.android.tuningfork;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import org.evdaria.android.tuningfork.audio.Listener;
import org.evdaria.android.tuningfork.audio.SawtoothWave;
import org.evdaria.android.tuningfork.audio.SineWave;
import org.evdaria.android.tuningfork.audio.SquareWave;
import org.evdaria.android.tuningfork.audio.ToneGenerator;
import org.evdaria.android.tuningfork.audio.TriangleWave;
import org.evdaria.android.tuningfork.audio.Waveform;

public class MainActivity extends FragmentActivity {
    /**
     * The selection listeners index these arrays by spinner position, so their order must match
     * the spinner's entries.
     */
    static final Waveform[] WAVEFORMS = {new SineWave(), new SquareWave(), new TriangleWave(), new SawtoothWave()};
    static final Class<?>[] PANEL_CLASSES = {DirectFrequencyPanel.class, PitchPanel.class};

    View playButton;
    View stopButton;
    ToneGenerator tonePlayer = new ToneGenerator();
    FrequencyPanel currentPanel;
    
    private Spinner waveformSpinner;
	private Spinner panelSpinner;
	private ViewGroup panelContainer;
    
    protected View.OnClickListener playClickListener = new PlayClickListener(this);
    
    protected View.OnClickListener stopClickListener = new StopClickListener(this);
    
    protected Listener playerStateListener = new PlayerStateListener(this);
    
    protected AdapterView.OnItemSelectedListener waveformSelectedListener = new WaveformSelectedListener(this);
    
    protected AdapterView.OnItemSelectedListener panelSelectedListener = new PanelSelectedListener(this);
    
    /**
     * Each call builds a new panel through its no-argument constructor, so the previous panel's
     * frequency and note are not carried over.
     */
    void loadPanel(Class<?> panelClass) {
		panelContainer.removeAllViews();
		try {
			currentPanel = (FrequencyPanel) panelClass.newInstance();
		} catch (Exception e) {
		}
		currentPanel.createView(this, panelContainer);
	}

	void setFrequency(double frequency) {
        tonePlayer.setFrequency(frequency);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        playButton = findViewById(R.id.button_play);
        stopButton = findViewById(R.id.button_stop);
        playButton.setOnClickListener(playClickListener);
        stopButton.setOnClickListener(stopClickListener);
        // Run once before registering so the buttons reflect the initial playing state.
        playerStateListener.onChanged();
        tonePlayer.setListener(playerStateListener);
        waveformSpinner = (Spinner) findViewById(R.id.spinner_waveform);
        waveformSpinner.setOnItemSelectedListener(waveformSelectedListener);
       	panelSpinner = (Spinner) findViewById(R.id.spinner_frequency_panel);
        panelSpinner.setOnItemSelectedListener(panelSelectedListener);
        panelContainer = (ViewGroup) findViewById(R.id.layout_frequency);
    }

    @Override
    protected void onPause() {
        // Keeps the tone from sounding while the activity is in the background.
        tonePlayer.stop();
        super.onPause();
    }
}
