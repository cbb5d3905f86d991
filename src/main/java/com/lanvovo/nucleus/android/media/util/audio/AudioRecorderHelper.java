/*
 * Records microphone audio as AAC in an MPEG-4 temp file, playing tones and posting
 * AudioRecorderEvent updates on the event bus. startRecording first discards any earlier
 * recording, then creates the file and prepares a MediaRecorder. It starts that recorder only when
 * the start tone completes, but posts STARTED at once. stopRecording stops and releases the
 * recorder and returns the file unless it is discarded; it posts STOPPED only if the recorder had
 * actually started. The recorder and file references are shared with the tone callback and are
 * read and written under the object lock.
 */
package com.lanvovo.nucleus.android.media.util.audio;

import android.app.Activity;
import android.media.MediaPlayer;
import android.media.MediaRecorder;

import androidx.annotation.RawRes;

import com.lanvovo.android.R;
import com.lanvovo.android.injection.entrypoints.helper.AudioRecorderHelperEntryPoint;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.android.util.EventBus;

import dagger.hilt.android.EntryPointAccessors;

import java.io.File;

import timber.log.Timber;

public class AudioRecorderHelper {
    /**
     * Output file of the current recording, set by newTempFile and cleared by stopRecording; both
     * do so under the object lock.
     */
    public File recordingFile;

    /**
     * The accessors take the object lock, so the tone callback and stopRecording see the same
     * recorder reference.
     */
    public synchronized void setMediaRecorder(MediaRecorder mediaRecorder) {
        this.mediaRecorder = mediaRecorder;
    }

    public synchronized MediaRecorder getMediaRecorder() {
        return mediaRecorder;
    }

    public MediaRecorder mediaRecorder;

    public final Activity activity;
    /**
     * Set only in the tone callback once start() succeeds and cleared at the top of stopRecording,
     * so it stays false while the start tone is still playing.
     */
    public boolean recording;

    public final AudioRecorderHelperEntryPoint hiltEntryPoint;


    public AudioRecorderHelper(final Activity activity) {
        this.activity = activity;
        this.hiltEntryPoint = EntryPointAccessors.fromApplication(activity, AudioRecorderHelperEntryPoint.class);
    }

    public final void playAudioTone(@RawRes int resId, MediaPlayer.OnCompletionListener completionListener) {
        AudioUtils.playSoundResource(activity.getApplicationContext(), resId, completionListener);
    }

    public EventBus getEventBus() {
        return hiltEntryPoint.eventBus();
    }

    public MediaControl getMediaControl() {
        return hiltEntryPoint.mediaControl();
    }

    public boolean isRecording() {
        return recording;
    }

    /**
     * Setup failures are caught here and reported as an ERROR event plus an error tone instead of
     * being thrown.
     */
    public void startRecording() {
        EventBus eventBus = getEventBus();
        Timber.d("startRecording() called");
        try {
            // Discards any earlier recorder and file so only one MediaRecorder is alive; a fresh
            // helper has none, so this posts nothing.
            stopRecording(true);
            File file = newTempFile();
            Timber.d("onCompletion() called: " + file.getAbsolutePath());
            //Start recording
            MediaRecorder mediaRecorder = new MediaRecorder();
            // MediaRecorder requires this order: source, then output format, then file and
            // encoder, then prepare.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setOutputFile(file.getAbsolutePath());
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);

            mediaRecorder.prepare();
            final MediaRecorder finalMediaRecorder = mediaRecorder;
            // Stored before the tone plays so the callback and a concurrent stopRecording can
            // reach it.
            setMediaRecorder(finalMediaRecorder);

            // The recorder starts only after the tone ends, so the tone is not captured; in silent
            // or vibrate mode AudioUtils calls the listener at once and recording starts
            // immediately.
            playAudioTone(R.raw.audio_recording_start, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    try {
                        MediaRecorder mr = getMediaRecorder();
                        // Null when stopRecording ran while the tone was playing, so a cancelled
                        // start never begins recording.
                        if (mr != null) {
                            mr.start();
                            recording = true;
                        }
                    } catch (IllegalStateException e) {
                        Timber.e(e, "error recording audio");
                        stopRecording(true);
                        getEventBus().post(new AudioRecorderEvent(AudioRecorderEvent.Type.ERROR));
                    }
                }
            });

            // Posted before the recorder really starts, since the start happens later in the tone
            // callback.
            eventBus.post(new AudioRecorderEvent(AudioRecorderEvent.Type.STARTED));
        } catch (Exception e) {
            // If prepare throws, the recorder is never stored, but recordingFile still names the
            // new file until the next stopRecording clears it.
            Timber.w(e, "error starting audio recording");
            playAudioTone(R.raw.audio_recording_error, null);
            eventBus.post(new AudioRecorderEvent(AudioRecorderEvent.Type.ERROR));
        }

    }

    /**
     * Returns the recorded file, or null when discarding, when nothing was set up, or when
     * stopping the recorder threw.
     */
    public File stopRecording(boolean discardRecording) {
        // Captured before clearing, so the tone and STOPPED event fire only for a recording that
        // actually started.
        boolean wasRecording = recording;
        recording = false;
        Timber.d("stopRecording() called with discard: " + discardRecording);

        try {
            MediaRecorder mr = getMediaRecorder();
            if (mr != null) {
                // Cleared before stopping so a pending tone callback finds null and does not start
                // a stopped recorder.
                setMediaRecorder(null);
                try {
                    mr.stop();
                } finally {
                    // Release runs even when stop() throws, for example when no audio was captured
                    // yet.
                    mr.release();
                }
            }
        } catch (Exception e) {
            // A failed stop forces discard, so the caller gets null instead of the file.
            discardRecording = true;
        }

        File file;

        synchronized (this) {
            file = discardRecording ? null : recordingFile;
            recordingFile = null;
        }

        if (wasRecording) {
            if (!discardRecording) {
                playAudioTone(R.raw.audio_recording_stop, null);
            }
            getEventBus().post(new AudioRecorderEvent(AudioRecorderEvent.Type.STOPPED));
        }
        return file;
    }

    public final File newTempFile() {
        MediaControl mediaControl = getMediaControl();
        // The file is only named here, not created; for example, time 123 gives
        // lanvovo_audio-123.tmp in the private temp dir.
        File file = new File(mediaControl.getPrivateTempDir(), "lanvovo_audio-{0}.tmp".replace("{0}", String.valueOf(System.currentTimeMillis())));
        synchronized (this) {
            recordingFile = file;
            return file;
        }
    }
}
