package org.evdaria.android.tuningfork.audio;

//The audio layer of the synthesizer. Simple text-book Java sound synthesis.

public interface Listener {
	/**
	 * Called after playback starts or stops, on the thread that called start or stop.
	 */
	public void onChanged() ;
}
