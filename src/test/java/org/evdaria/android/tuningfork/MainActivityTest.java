/*
 * Robolectric tests that drive MainActivity through clicks, spinner selections and synthesized
 * touch events, then check the shown frequency and note text, the tone player's state, and the
 * sample buffers caught by a recording AudioTrack shadow. setUp builds a fresh activity for each
 * test. The helpers idle the main looper after each action so that posted work runs before the
 * asserts. Sample checks count zero crossings in a buffer that the playback thread filled after
 * the request, so the expected counts follow from the tone frequency.
 */
package org.evdaria.android.tuningfork;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowToast;

/**
 * Registers RecordingAudioTrack, so every AudioTrack write in these tests lands in its static
 * fields.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityTest.RecordingAudioTrack.class)
public class MainActivityTest {

	/** Keeps the last buffer written to the track, which Robolectric's own shadow drops. */
	@Implements(AudioTrack.class)
	public static class RecordingAudioTrack extends ShadowAudioTrack {
		/**
		 * Written on the playback thread and read on the test thread in samples(), hence volatile.
		 */
		static volatile short[] written;
		/**
		 * Raised once per write; samples() polls it to tell when a fresh buffer has arrived.
		 */
		static volatile int writes;

		@Implementation
		protected int native_write_short(short[] data, int offset, int size, int format, boolean blocking) {
			// Copies only offset..offset+size, so later reuse of the caller's array cannot change
			// what a test reads.
			written = Arrays.copyOfRange(data, offset, offset + size);
			writes++;
			// Reports all size shorts as written, so the player sees a full write.
			return size;
		}
	}

	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	@Before
	public void setUp() {
		// setup() takes the activity through creation to the resumed, visible state.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		// Flushes work posted during startup so each test begins from a settled screen.
		idle();
	}

	private void idle() {
		// Runs tasks already due on the main looper without advancing its clock.
		shadowOf(getMainLooper()).idle();
	}

	private View view(int id) {
		return activity.findViewById(id);
	}

	private String text(int id) {
		return ((TextView) view(id)).getText().toString();
	}

	private void click(int id, int times) {
		for (int i = 0; i < times; i++) {
			view(id).performClick();
		}
	}

	private void select(int spinner, int position) {
		((Spinner) view(spinner)).setSelection(position);
		// The spinner's selection callback arrives through the looper, so idling makes its effect
		// visible before asserting.
		idle();
	}

	private void touch(View v, long time, int action, float y) {
		v.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 10, y, 0));
	}

	private void tap(View v) {
		long t = SystemClock.uptimeMillis();
		touch(v, t, MotionEvent.ACTION_DOWN, 20);
		touch(v, t + 50, MotionEvent.ACTION_UP, 20);
		// Moves the looper clock on 500 ms so a handler waiting to tell a single tap from a double
		// tap has run before the test continues.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
	}

	private void doubleTap(View v) {
		long t = SystemClock.uptimeMillis();
		touch(v, t, MotionEvent.ACTION_DOWN, 20);
		touch(v, t + 50, MotionEvent.ACTION_UP, 20);
		// The second down comes 100 ms after the first up, close enough to count as a double tap.
		touch(v, t + 150, MotionEvent.ACTION_DOWN, 20);
		touch(v, t + 200, MotionEvent.ACTION_UP, 20);
		idle();
	}

	/** Positive dy moves the finger up. */
	private void scroll(View v, float dy) {
		long t = SystemClock.uptimeMillis();
		touch(v, t, MotionEvent.ACTION_DOWN, 200);
		// The finger starts at y=200 and ends at 200 - dy, so scroll(v, 50) moves it up from 200
		// to 150.
		touch(v, t + 50, MotionEvent.ACTION_MOVE, 200 - dy);
		touch(v, t + 100, MotionEvent.ACTION_UP, 200 - dy);
		idle();
	}

	private AlertDialog dialog() {
		// Idles first so a dialog opened by the preceding tap has been shown.
		idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private void typeFrequency(int tapped, String typed) {
		tap(view(tapped));
		AlertDialog dialog = dialog();
		((TextView) dialog.findViewById(R.id.edit_frequency)).setText(typed);
		// The positive button applies the typed text; the idle after it lets posted updates and
		// toasts happen.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}

	/** A buffer that the playback thread computed wholly after this call. */
	private short[] samples() throws InterruptedException {
		// Waits for two more writes: the first may have started before this call, but the second
		// was computed wholly after it. With start=5 the loop exits once writes reaches 7, and it
		// fails after 5000 ms of 5 ms sleeps.
		int start = RecordingAudioTrack.writes;
		for (int waited = 0; RecordingAudioTrack.writes < start + 2; waited += 5) {
			assertTrue("no samples written", waited < 5000);
			Thread.sleep(5);
		}
		return RecordingAudioTrack.written;
	}

	private static int zeroCrossings(short[] samples) {
		int crossings = 0;
		for (int i = 1; i < samples.length; i++) {
			// Zero counts as non-negative, so a sine with N whole cycles gives about 2N sign
			// changes.
			if ((samples[i - 1] < 0) != (samples[i] < 0)) {
				crossings++;
			}
		}
		return crossings;
	}

	@Test
	public void startShowsStoppedSineToneOnDirectPanel() {
		assertTrue(view(R.id.button_play).isEnabled());
		assertFalse(view(R.id.button_stop).isEnabled());
		assertEquals("Sine", ((Spinner) view(R.id.spinner_waveform)).getSelectedItem());
		assertEquals(0, ((Spinner) view(R.id.spinner_frequency_panel)).getSelectedItemPosition());
		assertEquals("440.0", text(R.id.text_frequency));
	}

	@Test
	public void playStartsToneAtPanelFrequencyAndStopEndsIt() throws InterruptedException {
		click(R.id.button_play, 1);
		assertFalse(view(R.id.button_play).isEnabled());
		assertTrue(view(R.id.button_stop).isEnabled());
		assertTrue(activity.tonePlayer.isPlaying());
		// 440 Hz over 1200 samples at 48000 Hz is 11 cycles; an octave up, 22.
		assertTrue(Math.abs(zeroCrossings(samples()) - 22) <= 1);
		// Twelve semitone steps make one octave, doubling 440 Hz to 880 Hz, so 44 crossings are
		// expected.
		click(R.id.button_frequency_up_semitone, 12);
		// Sampled before stop, while the playback thread is still writing.
		int crossings = zeroCrossings(samples());
		click(R.id.button_stop, 1);
		// Allows ±1 because the buffer's starting phase can add or drop one crossing.
		assertTrue(Math.abs(crossings - 44) <= 1);
		assertFalse(activity.tonePlayer.isPlaying());
		assertTrue(view(R.id.button_play).isEnabled());
		assertFalse(view(R.id.button_stop).isEnabled());
	}

	@Test
	public void leavingTheScreenStopsTone() {
		click(R.id.button_play, 1);
		// Pausing the activity is enough to end playback.
		controller.pause();
		assertFalse(activity.tonePlayer.isPlaying());
	}

	@Test
	public void waveformSpinnerChangesSamples() throws InterruptedException {
		click(R.id.button_play, 1);
		short[] sine = samples();
		select(R.id.spinner_waveform, 1);
		short[] square = samples();
		select(R.id.spinner_waveform, 3);
		short[] sawtooth = samples();
		click(R.id.button_stop, 1);
		int peak = 0;
		for (short s : sine) {
			peak = Math.max(peak, s);
		}
		// The sine peak lands just under 16384 because a 1200-sample buffer need not hit the exact
		// crest.
		assertTrue(peak > 16300 && peak <= 16384);
		for (short s : square) {
			// Every square sample has magnitude exactly 2730, so no sample lies between the two
			// levels.
			assertEquals(2730, Math.abs(s));
		}
		assertTrue(zeroCrossings(sawtooth) > 0 && !Arrays.equals(square, sawtooth));
		for (short s : sawtooth) {
			assertTrue(Math.abs(s) <= 2731);
		}
	}

	@Test
	public void panelSpinnerSwapsPanelsAndStopsTone() {
		click(R.id.button_play, 1);
		select(R.id.spinner_frequency_panel, 1);
		assertFalse(activity.tonePlayer.isPlaying());
		assertEquals("A4", text(R.id.text_pitch_notation));
		assertEquals("440.0", text(R.id.text_frequency));
		assertEquals("440.0", text(R.id.text_current_frequency));
		select(R.id.spinner_frequency_panel, 0);
		// A null view shows that the pitch panel's layout left the hierarchy rather than being
		// hidden.
		assertNull(view(R.id.text_pitch_notation));
		assertEquals("440.0", text(R.id.text_frequency));
	}

	@Test
	public void directButtonsStepAndClampFrequency() {
		// The plain buttons step by 0.1 Hz.
		click(R.id.button_frequency_up, 1);
		assertEquals("440.1", text(R.id.text_frequency));
		click(R.id.button_frequency_down, 1);
		assertEquals("440.0", text(R.id.text_frequency));
		click(R.id.button_frequency_up_semitone, 1);
		// One semitone multiplies by 2^(1/12): 440 × 1.0595 ≈ 466.2.
		assertEquals("466.2", text(R.id.text_frequency));
		click(R.id.button_frequency_down_semitone, 2);
		assertEquals("415.3", text(R.id.text_frequency));
		click(R.id.button_frequency_down_semitone, 1);
		// Net two semitones down from 440 gives 440 × 2^(-2/12) ≈ 392.0.
		assertEquals("392.0", text(R.id.text_frequency));
		click(R.id.button_frequency_down_semitone, 60);
		// Five octaves below 392 is about 12.25 Hz, so the value clamps at 20.0.
		assertEquals("20.0", text(R.id.text_frequency));
		click(R.id.button_frequency_up_semitone, 130);
		// 130 semitones up from 20 Hz far exceeds 20000, so the value clamps there.
		assertEquals("20000.0", text(R.id.text_frequency));
	}

	@Test
	public void directGesturesResetSweepAndOpenDialog() {
		View frequency = view(R.id.text_frequency);
		scroll(frequency, 50);
		assertTrue(Float.parseFloat(text(R.id.text_frequency)) > 440);
		doubleTap(frequency);
		assertEquals("440.0", text(R.id.text_frequency));
		scroll(frequency, -50);
		assertTrue(Float.parseFloat(text(R.id.text_frequency)) < 440);
		tap(frequency);
		assertEquals(text(R.id.text_frequency), ((TextView) dialog().findViewById(R.id.edit_frequency)).getText().toString());
	}

	@Test
	public void dialogSetsFrequencyOrRejectsText() {
		typeFrequency(R.id.text_frequency, "261.6");
		assertEquals("261.6", text(R.id.text_frequency));
		// Both malformed and empty input leave 261.6 in place and raise the same toast; reset()
		// makes sure the toast checked is the new one.
		for (String typed : new String[] {"440x", ""}) {
			ShadowToast.reset();
			typeFrequency(R.id.text_frequency, typed);
			assertEquals("261.6", text(R.id.text_frequency));
			assertEquals(activity.getString(R.string.toast_illegal_number_format), ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void pitchButtonsStepNoteAndReference() throws InterruptedException {
		select(R.id.spinner_frequency_panel, 1);
		click(R.id.button_frequency_up_semitone, 1);
		// On the pitch panel the semitone buttons move the note, and the current frequency follows
		// it.
		assertEquals("A\u266f4", text(R.id.text_pitch_notation));
		assertEquals("466.2", text(R.id.text_current_frequency));
		click(R.id.button_frequency_down_semitone, 1);
		click(R.id.button_frequency_up_octave, 1);
		assertEquals("A5", text(R.id.text_pitch_notation));
		assertEquals("880.0", text(R.id.text_current_frequency));
		click(R.id.button_play, 1);
		int crossings = zeroCrossings(samples());
		click(R.id.button_stop, 1);
		assertTrue(Math.abs(crossings - 44) <= 1);
		// Here the 0.1 Hz buttons change the A4 reference, not the note.
		click(R.id.button_frequency_up, 1);
		assertEquals("440.1", text(R.id.text_frequency));
		click(R.id.button_frequency_down, 2);
		assertEquals("439.9", text(R.id.text_frequency));
		click(R.id.button_frequency_down_octave, 1);
		assertEquals("A4", text(R.id.text_pitch_notation));
	}

	@Test
	public void pitchPanelClampsNoteAndReference() {
		select(R.id.spinner_frequency_panel, 1);
		// Five octaves up from A4 would pass C9, so the note clamps there; ten octaves down clamps
		// at C1.
		click(R.id.button_frequency_up_octave, 5);
		assertEquals("C9", text(R.id.text_pitch_notation));
		click(R.id.button_frequency_down_octave, 10);
		assertEquals("C1", text(R.id.text_pitch_notation));
		// 700 steps of 0.1 Hz would reach 370, so the reference clamps at 380.0; typed 1000 clamps
		// at 500.0.
		click(R.id.button_frequency_down, 700);
		assertEquals("380.0", text(R.id.text_frequency));
		typeFrequency(R.id.frequency_text_container, "1000");
		assertEquals("500.0", text(R.id.text_frequency));
	}

	@Test
	public void pitchGesturesResetReferenceAndNoteApart() {
		select(R.id.spinner_frequency_panel, 1);
		View reference = view(R.id.frequency_text_container);
		View note = view(R.id.pitch_notation_text_container);
		click(R.id.button_frequency_up_octave, 1);
		// Ten large upward scrolls push the reference to its 500 cap.
		for (int i = 0; i < 10; i++) {
			scroll(reference, 200);
		}
		assertEquals("500.0", text(R.id.text_frequency));
		tap(reference);
		assertEquals("500.0", ((TextView) dialog().findViewById(R.id.edit_frequency)).getText().toString());
		// Dismissed so the double tap reaches the reference view rather than the dialog.
		dialog().dismiss();
		// A double tap on the reference restores 440 and leaves the note at A5.
		doubleTap(reference);
		assertEquals("440.0", text(R.id.text_frequency));
		assertEquals("A5", text(R.id.text_pitch_notation));
		click(R.id.button_frequency_up, 1);
		// A double tap on the note resets only the note, keeping the 440.1 reference.
		doubleTap(note);
		assertEquals("A4", text(R.id.text_pitch_notation));
		assertEquals("440.1", text(R.id.text_frequency));
	}
}
