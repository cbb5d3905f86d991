package com.lanvovo.android.cases.ui.util;

import android.app.Activity;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.util.Pair;

import com.lanvovo.android.R;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.android.injection.entrypoints.helper.AudioRecorderHelperEntryPoint;
import com.lanvovo.android.media.util.audio.AudioUtils;

import dagger.hilt.android.EntryPointAccessors;

import java.io.File;

import timber.log.Timber;

/**
 * Helper class for recording audio from the mic and playing sound feedback.
 */
public class AudioRecorderHelper {
	public final Activity activity;
	public final AudioRecorderHelperEntryPoint hiltEntryPoint;
	public MediaRecorder mediaRecorder;
	public boolean recording;
	public File recordingFile;
	
	public AudioRecorderHelper(Activity activity) {
		this.activity = activity;
		this.hiltEntryPoint = EntryPointAccessors.fromApplication(this.activity, AudioRecorderHelperEntryPoint.class);
	}

	@SuppressWarnings("SameParameterValue")
	public final void playAudioTone(int id, MediaPlayer.OnCompletionListener onCompletionListener) {
		AudioUtils.playSoundResource(activity.getApplicationContext(), id, onCompletionListener);
	}

	public boolean isRecording() {
		return recording;
	}

	/**
	 * Returns true once the recorder is prepared, before capture has begun; capture starts only
	 * after the start tone finishes, and recording stays false until then.
	 */
	public boolean startRecording() {
		Timber.d("startRecording() called");
		try {
			// Releases any earlier recorder and discards its file so only one recorder is ever
			// held.
			stopRecording(true);
			File outputFile = newTempFile();
			Timber.d("onCompletion() called: " + outputFile.getAbsolutePath());
			MediaRecorder mediaRecorder = new MediaRecorder();  // init & configure the new instance of media recorder
			mediaRecorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
			mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
			mediaRecorder.setOutputFile(outputFile.getAbsolutePath());
			mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
			mediaRecorder.prepare();
			// Stored before the tone plays so the completion callback, or a stop in between, can
			// find it.
			setMediaRecorder(mediaRecorder);
			playAudioTone(R.raw.audio_recording_start, player -> {  // start recording once the start signal finished playing
				try {
					// Reads through the synchronized getter because a stop during the tone clears
					// the recorder, and the null check then skips starting.
					MediaRecorder recorder = getMediaRecorder();
					if (recorder != null) {
						recorder.start();
						recording = true;
					}
				} catch (IllegalStateException e) {
					Timber.e(e, "error recording audio");
					stopRecording(true);
				}
			});
			return true;
		} catch (Exception e) {
			Timber.w(e, "error starting audio recording");
			playAudioTone(R.raw.audio_recording_error, null);
			return false;
		}
	}

	public MediaControl getMediaControl() {
		return hiltEntryPoint.mediaControl();
	}

	public synchronized MediaRecorder getMediaRecorder() {
		return mediaRecorder;
	}

	public synchronized void setMediaRecorder(MediaRecorder mediaRecorder) {
		this.mediaRecorder = mediaRecorder;
	}

	/**
	 * Stops the current recording of audio from the mic.
	 * @param discard {@code true} if the recording should be discarded, {@code false} if the recording should be kept.
	 * @return the first element indicates the file to use, null if discarded. The second element indicates if the recording actually started.
	 */
	public Pair<File, Boolean> stopRecording(boolean discard) {
		// we suppress any exceptions and discard the recording if stopping fails
		boolean started = recording;
		recording = false;
		Timber.d("stopRecording() called with discard: " + discard);
		try {
			MediaRecorder mediaRecorder = getMediaRecorder();
			if (mediaRecorder != null) {
				// Cleared before stop so a failing stop cannot leave the released recorder
				// reachable.
				setMediaRecorder(null);
				try {
					mediaRecorder.stop();
				} finally {
					mediaRecorder.release();
				}
			}
		} catch (Exception e) {
			discard = true;  // stopping failed, so the recording is discarded
		}

		File recording = null;
		// The file is handed out at most once; it is cleared whether kept or discarded.
		synchronized (this) {
			if (!discard) {
				recording = recordingFile;
			}
			recordingFile = null;
		}

		// The stop tone plays only for a kept recording that had actually started.
		if (started) {
			if (!discard) {
				playAudioTone(R.raw.audio_recording_stop, null);
			}
			return new Pair<>(recording, true);
		} else {
			return new Pair<>(recording, false);
		}
	}

	public final File newTempFile() {
		MediaControl mediaControl = getMediaControl();
		// The name holds the current time in milliseconds, for example
		// lanvovo_audio-1700000000000.tmp, so two files made in the same millisecond share a name.
		File tmp = new File(mediaControl.getPrivateTempDir(), "lanvovo_audio-{0}.tmp".replace("{0}", String.valueOf(System.currentTimeMillis())));
		synchronized (this) {
			this.recordingFile = tmp;
		}
		return tmp;
	}
}
