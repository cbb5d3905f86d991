/*
 * Records audio as AAC in an MPEG-4 temp file and reports its lifecycle through AudioRecorderEvent
 * posts on the event bus. startRecording first discards any current recording, then prepares a
 * MediaRecorder on a fresh temp file and plays a start tone. The recorder starts only from that
 * tone's completion callback. stopRecording stops and releases the recorder and hands back the
 * file unless it is discarded. The recorder and recordingFile are shared between these paths and
 * the tone callback, so they are read and written under the instance lock. The event bus and media
 * control come from a Hilt entry point resolved once in the constructor.
 */
package com.lanvovo.android.media.util.audio;

import android.app.Activity;
import android.media.MediaPlayer;
import android.media.MediaRecorder;

import com.lanvovo.android.R;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.android.injection.entrypoints.helper.AudioRecorderHelperEntryPoint;
import com.lanvovo.android.util.EventBus;

import dagger.hilt.android.EntryPointAccessors;

import java.io.File;

import timber.log.Timber;

public class AudioRecorderHelper {

    public final Activity activity;
    /**
     * True only once the recorder has actually started inside the tone callback; stopRecording
     * clears it first thing.
     */
    public boolean recording;
    public MediaRecorder mediaRecorder;
    /**
     * Output file of the prepared recorder; newTempFile sets it and stopRecording clears it,
     * returning it only when not discarding.
     */
    public File recordingFile;

    public final AudioRecorderHelperEntryPoint hiltEntryPoint;

    public AudioRecorderHelper(Activity activity) {
        this.activity = activity;
        this.hiltEntryPoint = EntryPointAccessors.fromApplication(activity,
                AudioRecorderHelperEntryPoint.class);
    }

    public final void playAudioTone(int resId, MediaPlayer.OnCompletionListener listener) {
        AudioUtils.playSoundResource(activity.getApplicationContext(), resId, listener);
    }

    public boolean isRecording() {
        return recording;
    }

    public void startRecording() {
        EventBus eventBus = getEventBus();

        Timber.d("startRecording() called");
        try {
            // Discarding first drops any earlier recorder and file reference, and posts STOPPED if
            // a recording was really running.
            stopRecording(true);
            final File file = newTempFile();
            Timber.d("onCompletion() called: " + file.getAbsolutePath());

            final MediaRecorder mediaRecorder = new MediaRecorder();
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setOutputFile(file.getAbsolutePath());
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            // If prepare throws, the recorder is never stored and the outer catch plays the error
            // tone and posts ERROR.
            mediaRecorder.prepare();
            setMediaRecorder(mediaRecorder);

            // Capture begins after the tone ends, or at once when the ringer mode skips the tone.
            // If stopRecording ran in between, the stored recorder is null and nothing starts.
            playAudioTone(R.raw.audio_recording_start, mediaPlayer -> {
                try {
                    MediaRecorder recorder = getMediaRecorder();
                    if (recorder != null) {
                        recorder.start();
                        recording = true;
                    }
                } catch (IllegalStateException e) {
                    Timber.e(e, "error recording audio");
                    stopRecording(true);
                    eventBus.post(new AudioRecorderEvent(AudioRecorderEvent.Type.ERROR));
                }
            });
            // STARTED is posted as soon as the tone is scheduled, before capture begins, so
            // isRecording may still be false when listeners see it.
            eventBus.post(new AudioRecorderEvent(AudioRecorderEvent.Type.STARTED));
        } catch (final Exception e) {
            Timber.w(e, "error starting audio recording");
            playAudioTone(R.raw.audio_recording_error, null);
            eventBus.post(new AudioRecorderEvent(AudioRecorderEvent.Type.ERROR));
        }
    }

    public EventBus getEventBus() {
        return hiltEntryPoint.eventBus();
    }

    public MediaControl getMediaControl() {
        return hiltEntryPoint.mediaControl();
    }

    /**
     * Synchronized so the tone callback and stopRecording see a consistent recorder reference.
     */
    public synchronized MediaRecorder getMediaRecorder() {
        return mediaRecorder;
    }

    public synchronized void setMediaRecorder(MediaRecorder mediaRecorder) {
        this.mediaRecorder = mediaRecorder;
    }

    /**
     * Returns the recording file, or null when discard is true, no file was set, or stopping
     * failed. The recorder is detached before stop, so a late tone callback finds null, and
     * release runs even when stop throws. Example: stopRecording(false) before the start tone ends
     * calls stop on an unstarted recorder, which throws. That sets discard to true, so null is
     * returned, and no STOPPED is posted because recording was still false.
     */
    public File stopRecording(boolean discard) {
        boolean recordingBeforeDiscard = isRecording();
        recording = false;

        Timber.d("stopRecording() called with discard: " + discard);
        try {
            final MediaRecorder recorder = getMediaRecorder();
            if (recorder != null) {
                setMediaRecorder(null);
                try {
                    recorder.stop();
                } finally {
                    recorder.release();
                }
            }
        } catch (final Exception e) {
            // a recording that failed to stop is unusable
            discard = true;
        }

        File result;
        synchronized (this) {
            // Read and cleared together under the lock, so a file reference is handed out at most
            // once.
            result = !discard ? recordingFile : null;
            recordingFile = null;
        }

        if (recordingBeforeDiscard) {
            if (!discard) {
                playAudioTone(R.raw.audio_recording_stop, null);
            }
            EventBus eventBus = getEventBus();
            eventBus.post(new AudioRecorderEvent(AudioRecorderEvent.Type.STOPPED));
        }

        return result;
    }

    /**
     * Also stores the file as recordingFile, replacing any earlier one, so stopRecording can
     * return it; only the path is built here, no file is created.
     */
    public final File newTempFile() {
        MediaControl mediaControl = getMediaControl();
        File tempDir = mediaControl.getPrivateTempDir();
        // The file name carries the current time in milliseconds, e.g.
        // "lanvovo_audio-1700000000000.tmp"; two calls in the same millisecond share a name.
        File file = new File(tempDir, "lanvovo_audio-{0}.tmp".replace("{0}", String.valueOf(System.currentTimeMillis())));
        synchronized (this) {
            return recordingFile = file;
        }
    }
}
