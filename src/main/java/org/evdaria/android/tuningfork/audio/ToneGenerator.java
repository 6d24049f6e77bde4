/*
 * Holds the frequency and waveform that the playback thread reads as it runs, and owns the 48000
 * Hz mono 16-bit audio track the thread writes to. start launches the thread and plays the track;
 * stop ends the thread before stopping the track, and both notify the listener.
 */
package org.evdaria.android.tuningfork.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

public class ToneGenerator {

	volatile double frequency = 440; // Hz
	volatile Waveform waveform = new SineWave();
	/**
	 * Counted in 16-bit samples: half the minimum byte size, floored at 4800 (100 ms). The track
	 * gets twice this in bytes, and each thread block is a quarter of it.
	 */
	final int bufferSize = Math.max(AudioTrack.getMinBufferSize(48000,
			AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT) / 2,
			4800);
	final AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, 48000,
			AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT,
			bufferSize * 2, AudioTrack.MODE_STREAM);
	private PlaybackThread thread;
	private Listener listener;

	protected void notifyListener() {
		if (this.listener != null)
			this.listener.onChanged();
	}

	public void setFrequency(double f) {
		this.frequency = f;
	}

	public void setListener(Listener l) {
		this.listener = l;
	}

	public void setWaveform(Waveform w) {
		this.waveform = w;
		this.track.flush();
	}

	public void start() {
		if (this.thread == null) {
			this.thread = new PlaybackThread(this);
			this.thread.start();
			this.track.play();
			this.notifyListener();
		}
	}

	public void stop() {
		if (this.thread != null) {
			this.thread.requestStop();
			// Retries the join after an interrupt, so the track is stopped only once the thread
			// has finished writing.
			while (true) {
				try {
					this.thread.join();
					break;
				} catch (InterruptedException e) {
					continue;
				}
			}
			this.thread = null;
			this.track.stop();
			this.notifyListener();
		}
	}

	public boolean isPlaying() {
		return this.thread != null;
	}
}
