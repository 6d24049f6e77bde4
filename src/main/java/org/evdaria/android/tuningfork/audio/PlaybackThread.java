/*
 * Streams a tone to the owner's track one block at a time. It reads the frequency and waveform for
 * each sample, so changes take effect within the current block, and it runs until requestStop is
 * called.
 */
package org.evdaria.android.tuningfork.audio;

class PlaybackThread extends Thread {
	final ToneGenerator owner;

	PlaybackThread(ToneGenerator owner) {
		this.owner = owner;
	}

	private volatile boolean running = false;

	public void requestStop() {
		running = false;
	}

	@Override
	public void run() {
		short[] buf = new short[this.owner.bufferSize / 4];
		double phase = 0;
		while (this.running) {
			int i = 0;
			while (i < buf.length) {
				buf[i] = (short) (16384 * this.owner.waveform.sample(phase
						+ 2.0 * Math.PI * this.owner.frequency * i / 48000));
				i++;
			}
			// Carry the phase past the finished block and wrap it into [0, 2π), so the next block
			// continues the wave without a jump.
			phase += 2.0 * Math.PI * this.owner.frequency * i / 48000;
			while (phase >= 2.0 * Math.PI)
				phase -= 2.0 * Math.PI;
			this.owner.track.write(buf, 0, buf.length);
		}
	}

	@Override
	public synchronized void start() {
		running = true;
		super.start();
	}
}
