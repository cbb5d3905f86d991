/*
 * Plays one audio file at a time from bytes provided by MediaControl and reports progress to an
 * AudioProgressListener. playAudioFile stops the previous playback and records a new (uri,
 * listener) pair as current. It copies the bytes to a private temp file in the background, and its
 * completion step plays the copy only if that same pair object is still current. playDecryptedFile
 * starts the player through startPlaying and polls its position every 50 ms on a Handler.
 * stopPlaying releases the player, deletes the temp file and tells the listener playback stopped.
 * The player, file and pair are read and written under the object lock.
 */
package com.lanvovo.nucleus.android.media.util.audio;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Pair;

import androidx.annotation.AnyThread;

import com.lanvovo.android.attachments.ui.util.AudioProgressListener;
import com.lanvovo.android.injection.entrypoints.control.ControlsEntryPoint;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.nucleus.android.util.io.IOUtils;
import com.lanvovo.tompoes.util.AsyncRunnable;
import com.lanvovo.tompoes.util.SaneExecutor;

import dagger.hilt.android.EntryPointAccessors;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import timber.log.Timber;

/**
 * Helper to support audio player with injection in activity.
 */
@Deprecated
public class OldAudioPlayerHelper  {

    /**
     * Uri and listener of the active request, or null when idle; compared by reference, so two
     * requests for the same uri still differ.
     */
    public Pair<String, AudioProgressListener> currentPlayingInfo;

    /**
     * Synchronized accessors let the background task, the completion callback and the poller see
     * one consistent value.
     */
    public synchronized void setCurrentPlayingInfo(Pair<String, AudioProgressListener> currentPlayingInfo) {
        this.currentPlayingInfo = currentPlayingInfo;
    }

    public synchronized Pair<String, AudioProgressListener> getCurrentPlayingInfo() {
        return currentPlayingInfo;
    }

    public synchronized void setMediaPlayer(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    public synchronized MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    /**
     * Player of the current temp file; set in startPlaying and released and cleared in
     * stopPlaying.
     */
    public MediaPlayer mediaPlayer = null;
    /**
     * Temp copy behind mediaPlayer, deleted in stopPlaying.
     */
    private File playingFile = null;

    public final ControlsEntryPoint hiltEntryPoint;

    public OldAudioPlayerHelper(Activity activity) {
        this.hiltEntryPoint = EntryPointAccessors.fromApplication(
                activity.getApplicationContext(),
                ControlsEntryPoint.class
        );
    }

    /**
     * position is a millisecond offset, applied by startPlaying only when it falls before the end
     * of the sound.
     */
    public void playAudioFile(final String fileUri, AudioProgressListener progressListener, int position) {
        Timber.d("playAudioFile() called with: %s", fileUri);
        // Stops the old playback and clears its pair before the new one is set, so the old
        // request's completion step sees a mismatch and drops its copy.
        stopPlaying();
        final Pair<String, AudioProgressListener> playingInfo = new Pair<>(fileUri, progressListener);
        setCurrentPlayingInfo(playingInfo);
        if (progressListener != null) {
            // Called before any data is loaded, so a listener can show a started state right away.
            progressListener.onAudioStarted(fileUri);
        }

        final AsyncRunnable<File> decryptAsync = new AsyncRunnable<File>() {

            @AnyThread
            @Override
            public File doInBackground() {
                InputStream is = null;
                OutputStream os = null;
                File file = null;
                try {
                    MediaControl mediaControl = getMediaControl();
                    byte[] bytes = mediaControl.getFileData(fileUri);
                    // No data gives a null result, which the completion step reports as a stop.
                    if (bytes == null) {
                        return null;
                    }
                    // The nanoTime suffix keeps overlapping requests from sharing a file.
                    file = new File(mediaControl.getPrivateTempDir(), "tempAudioForPlayback" + System.nanoTime());
                    is = new BufferedInputStream(new ByteArrayInputStream(bytes));
                    os = new BufferedOutputStream(new FileOutputStream(file));
                    IOUtils.copy(is, os);
                    os.flush();
                } catch (Exception e) {
                    Timber.e(e, "Exception while trying to play audio file");
                } finally {
                    IOUtils.closeQuietly(is);
                    IOUtils.closeQuietly(os);
                }
                return file;
            }

            @Override
            public void onPostExecute(File decryptedFile) {
                super.onPostExecute(decryptedFile);
                // Compares by reference against the pair captured when this request began.
                if (decryptedFile != null && getCurrentPlayingInfo() != playingInfo) {
                    // A newer request or a stop replaced this one, so its temp copy is discarded.
                    decryptedFile.delete();
                } else if (decryptedFile != null) {
                    playDecryptedFile(decryptedFile, position);
                } else {
                    // Uses the listener from currentPlayingInfo only while it still belongs to
                    // this request.
                    Pair<String, AudioProgressListener> currentPlayingInfo = getCurrentPlayingInfo();
                    // A null result for a request already replaced or stopped is ignored, since
                    // that listener already got onAudioStopped from stopPlaying.
                    if (currentPlayingInfo == playingInfo) {
                        AudioProgressListener oldListener = currentPlayingInfo.second;
                        if (oldListener != null) {
                            oldListener.onAudioStopped(fileUri);
                        }
                    }
                }
            }
        };
        SaneExecutor.execute(decryptAsync);
    }

    public final void playDecryptedFile(final File decryptedFile, int position) {
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one.
        final Handler handler = new Handler();
        MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Timber.d("onCompletion() called");
                // The temp copy is deleted on completion; stopping early deletes it in stopPlaying.
                decryptedFile.delete();

                // Reads whichever pair is current now rather than one captured with this file.
                Pair<String, AudioProgressListener> currentPlayingInfo = getCurrentPlayingInfo();
                if (currentPlayingInfo != null) {
                    AudioProgressListener audioProgressListener = currentPlayingInfo.second;
                    if (audioProgressListener != null) {
                        String fileUri = currentPlayingInfo.first;
                        int duration = 0;
                        try {
                            // If getDuration throws here, duration stays 0 and progress is
                            // reported as 0 of 0.
                            duration = mp.getDuration();
                        } catch (Exception e) {
                            // might not have media player anymore!
                        }
                        // Final report sets position equal to duration, for example 5000 of 5000.
                        audioProgressListener.onAudioProgressChanged(fileUri, duration, duration);
                        // Reached only when a listener exists; without one, the finished player
                        // stays held until the next playAudioFile or stopPlaying.
                        stopPlaying();
                    }
                }
            }
        };

        // startPlaying returns the player even when prepare failed; that player is not playing, so
        // the poller ends on its first run.
        final MediaPlayer player = startPlaying(decryptedFile, position, completionListener);
        if (player != null) {
            Pair<String, AudioProgressListener> currentPlayingInfo = getCurrentPlayingInfo();
            if (currentPlayingInfo != null) {
                final String fileUri = currentPlayingInfo.first;
                final AudioProgressListener audioProgressListener = currentPlayingInfo.second;
                if (audioProgressListener != null) {
                    handler.post(new Runnable() {

                        @Override
                        public void run() {
                            try {
                                // isPlaying checks the current player; if this captured player was
                                // released for a newer one, the calls below throw
                                // IllegalStateException and polling ends in the catch.
                                if (isPlaying()) {
                                    int position = player.getCurrentPosition();
                                    int duration = player.getDuration();
                                    // Lets a listener never receive a zero duration; 0 is reported
                                    // as 1.
                                    duration = duration == 0 ? 1 : duration;
                                    // For example, 4990 of 5000 is reported here, while 5000 of
                                    // 5000 is left to the completion listener.
                                    if (position < duration) { // the final progress is reported by the completion listener
                                        audioProgressListener.onAudioProgressChanged(fileUri, position, duration);
                                    }
                                    // Reschedules only while playing, giving about 20 updates per
                                    // second.
                                    handler.postDelayed(this, 50);
                                } else {
                                    Timber.d("stop progress checker");
                                }
                            } catch (IllegalStateException e) {
                                Timber.w(e, "unable to get duration and position from player");
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * An IllegalStateException from a player in a bad state counts as not playing.
     */
    public boolean isPlaying() {
        boolean isPlaying;
        try {
            MediaPlayer mp = getMediaPlayer();
            isPlaying = mp != null && mp.isPlaying();
        } catch (IllegalStateException e) {
            isPlaying = false;
        }
        return isPlaying;
    }

    public MediaControl getMediaControl() {
        return hiltEntryPoint.mediaControl();
    }

    public final MediaPlayer startPlaying(File file, int seek, MediaPlayer.OnCompletionListener completionListener) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(file.getAbsolutePath());
            if (completionListener != null) {
                mediaPlayer.setOnCompletionListener(completionListener);
            }
            mediaPlayer.prepare();
            // Seek 3000 on a 5000 ms sound is applied; seek 6000 or 0 starts from the beginning.
            if (seek > 0 && mediaPlayer.getDuration() - seek > 0) { // don't seek past the end of the sound
                mediaPlayer.seekTo(seek);
            }
            mediaPlayer.start();
        } catch (IOException e) {
            Timber.e(e, "prepare() failed");
        }

        // Player and file are set together under the lock, so stopPlaying releases and deletes a
        // matching pair.
        synchronized (this) {
            playingFile = file;
            setMediaPlayer(mediaPlayer);
        }
        return mediaPlayer;
    }

    /**
     * Running it again finds nulls and no pair and does nothing, so each request's listener gets
     * onAudioStopped at most once from here.
     */
    public synchronized void stopPlaying() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (playingFile != null) {
            playingFile.delete();
            playingFile = null;
        }

        Pair<String, AudioProgressListener> mediaInfo = getCurrentPlayingInfo();
        if (mediaInfo != null) {
            AudioProgressListener audioProgressListener = mediaInfo.second;
            if (audioProgressListener != null) {
                audioProgressListener.onAudioStopped(mediaInfo.first);
            }
            setCurrentPlayingInfo(null);
        }
    }
}
