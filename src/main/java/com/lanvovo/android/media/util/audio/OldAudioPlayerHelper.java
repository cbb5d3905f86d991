/*
 * Plays stored audio by copying its bytes, fetched through media control, into a private temp file
 * on a background executor, then playing that copy with MediaPlayer. A Pair of file URI and
 * progress listener marks the current request. Each async step compares it by identity, so results
 * of superseded requests are dropped and their temp files deleted. While playing, a Handler polls
 * position every 50ms to feed the listener. Completion or stopPlaying releases the player, deletes
 * the temp copy and tells the listener playback stopped. Player, temp file and request state are
 * shared and guarded by the instance lock.
 */
package com.lanvovo.android.media.util.audio;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Pair;

import com.lanvovo.android.attachments.ui.util.AudioProgressListener;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.android.injection.entrypoints.control.ControlsEntryPoint;
import com.lanvovo.android.util.AsyncRunnable;
import com.lanvovo.android.util.SaneExecutor;
import com.lanvovo.android.util.io.IOUtils;

import dagger.hilt.android.EntryPointAccessors;

import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import timber.log.Timber;

public class OldAudioPlayerHelper {

    /**
     * Current player or null; stored by startPlaying and released by stopPlaying.
     */
    public MediaPlayer mediaPlayer = null;
    /**
     * Raw Pair of (String file URI, AudioProgressListener), compared by reference so an
     * equal-looking newer request still counts as different.
     */
    public Pair currentPlayingInfo;
    /**
     * Temp copy behind mediaPlayer, deleted by stopPlaying.
     */
    private File playingFile = null;

    public final ControlsEntryPoint hiltEntryPoint;

    /**
     * Both constructors resolve the same entry point from the application context; the Activity
     * itself is not kept.
     */
    public OldAudioPlayerHelper(Activity a) {
        this.hiltEntryPoint = EntryPointAccessors.fromApplication(a.getApplicationContext(),
                ControlsEntryPoint.class);
    }

    public OldAudioPlayerHelper(Context applicationContext) {
        this.hiltEntryPoint = EntryPointAccessors.fromApplication(applicationContext,
                ControlsEntryPoint.class);
    }


    public synchronized void setCurrentPlayingInfo(Pair currentPlayingInfo) {
        this.currentPlayingInfo = currentPlayingInfo;
    }

    public synchronized Pair getCurrentPlayingInfo() {
        return currentPlayingInfo;
    }

    /**
     * position is a start offset in milliseconds passed on to startPlaying. Any current playback
     * is stopped first, which sends onAudioStopped to the previous listener. The new listener then
     * gets onAudioStarted before the bytes are even loaded.
     */
    public void playAudioFile(final String fileUri, final AudioProgressListener listener, final int position) {
        Timber.d("playAudioFile() called with: %s", fileUri);
        stopPlaying();
        final Pair playingInfo = new Pair(fileUri, listener);
        setCurrentPlayingInfo(playingInfo);
        if (listener != null) {
            listener.onAudioStarted(fileUri);
        }

        SaneExecutor.execute(new AsyncRunnable<File>() {

            @Override
            public void onPostExecute(File file) {
                super.onPostExecute(file);
                if (file != null && getCurrentPlayingInfo() != playingInfo) {
                    // A newer request or a stop replaced this one, so its temp copy is discarded.
                    file.delete();
                } else if (file != null) {

                    // Only reached while this request is still current.
                    playDecryptedFile(file, position);

                } else {
                    // No playable file, so this request's listener, if still current, is told
                    // playback stopped.
                    final Pair currentPlayingInfo = getCurrentPlayingInfo();
                    if (currentPlayingInfo == playingInfo) {
                        AudioProgressListener listener = (AudioProgressListener) currentPlayingInfo.second;
                        if (listener != null) {
                            listener.onAudioStopped(fileUri);
                        }
                    }
                }
            }

            @Override
            public File doInBackground() {
                File result = null;
                BufferedInputStream bis = null;
                OutputStream output = null;
                try {
                    MediaControl mediaControl = getMediaControl();
                    final byte[] fileData = mediaControl.getFileData(fileUri);
                    // When getFileData returns null no temp file is made, and onPostExecute
                    // receives null and reports onAudioStopped.
                    if (fileData != null) {
                        // nanoTime in the name keeps overlapping requests from writing the same
                        // temp file.
                        result = new File(mediaControl.getPrivateTempDir(), "tempAudioForPlayback" + System.nanoTime());

                        bis = new BufferedInputStream(new ByteArrayInputStream(fileData));
                        output = new BufferedOutputStream(SentryFileOutputStream.Factory.create(new FileOutputStream(result), result));
                        IOUtils.copy(bis, output);
                        output.flush();
                    }
                } catch (Exception e) {
                    Timber.e(e, "Exception while trying to play audio file");
                } finally {
                    IOUtils.closeQuietly(bis);
                    IOUtils.closeQuietly(output);
                }
                return result;
            }
        });
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must run on a Looper thread; the
     * progress poll runs there too.
     */
    public final void playDecryptedFile(File decryptedFile, final int position) {
        final Handler handler = new Handler();

        final MediaPlayer player = startPlaying(decryptedFile, position, new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                Timber.d("onCompletion() called");
                // The temp copy is deleted here because playback is done; stopPlaying later finds
                // playingFile already gone on disk.
                decryptedFile.delete();
                final Pair currentPlayingInfo = getCurrentPlayingInfo();
                if (currentPlayingInfo != null) {
                    final AudioProgressListener listener = (AudioProgressListener) currentPlayingInfo.second;
                    if (listener != null) {
                        final String fileUri = (String) currentPlayingInfo.first;
                        int duration = 0;
                        try {
                            duration = mp.getDuration();
                        } catch (Exception e) {
                            //ignored
                        }
                        // Reporting duration of duration shows the listener the end, since the
                        // poll never reports positions at or past the end. stopPlaying then
                        // releases the player and sends onAudioStopped.
                        listener.onAudioProgressChanged(fileUri, duration, duration);
                        stopPlaying();
                    }
                }
            }
        });
        if (player == null)
            return;

        final Pair currentPlayingInfo = getCurrentPlayingInfo();
        if (currentPlayingInfo != null) {
            final String fileUri = (String) currentPlayingInfo.first;
            final AudioProgressListener listener = (AudioProgressListener) currentPlayingInfo.second;
            if (listener == null)
                return;

            // reports playback progress every 50ms while playing
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (isPlaying()) {
                            int currentPos = player.getCurrentPosition();
                            int totalDurationMillis = player.getDuration();
                            // A zero duration becomes 1 so the listener never gets a zero total;
                            // position 0 is then reported as 0 of 1.
                            if (totalDurationMillis == 0) {
                                totalDurationMillis = 1;
                            }
                            // Positions at or past the end are left to the completion listener.
                            if (currentPos < totalDurationMillis) {
                                listener.onAudioProgressChanged(fileUri, currentPos, totalDurationMillis);
                            }
                            // Reschedules itself only while playing, so the loop ends on its own
                            // after a pause, completion or stopPlaying.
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

    public synchronized MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    /**
     * A player in a state that rejects isPlaying counts as not playing.
     */
    public boolean isPlaying() {
        boolean result = false;
        try {
            final MediaPlayer player = getMediaPlayer();
            if (player != null && player.isPlaying()) {
                result = true;
            }
        } catch (IllegalStateException e) {
        }
        return result;
    }

    public MediaControl getMediaControl() {
        return hiltEntryPoint.mediaControl();
    }

    /**
     * A prepare failure is only logged, and the player is still stored and returned. position is
     * used only when strictly inside the track. For example, position 5000 on a 4000ms track gives
     * 4000 - 5000 = -1000, so no seek happens and playback starts at 0.
     */
    public final MediaPlayer startPlaying(final File file, int position, MediaPlayer.OnCompletionListener listener) {
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(file.getAbsolutePath());
            if (listener != null) {
                player.setOnCompletionListener(listener);
            }
            player.prepare();
            if (position > 0 && (player.getDuration() - position) > 0) {
                player.seekTo(position);
            }
            player.start();
        } catch (IOException e) {
            Timber.e(e, "prepare() failed");
        }

        // Player and file are stored together under the lock so stopPlaying releases and deletes a
        // matching pair.
        synchronized (this) {
            playingFile = file;
            setMediaPlayer(player);
        }
        return player;
    }

    public synchronized void setMediaPlayer(MediaPlayer player) {
        mediaPlayer = player;
    }

    /**
     * Does nothing when there is no player, file or request. Otherwise it releases the player,
     * deletes the temp copy and sends onAudioStopped to the current listener, then clears the
     * request. Clearing the request makes any in-flight background load discard its result.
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

        final Pair currentPlayingInfo = getCurrentPlayingInfo();
        if (currentPlayingInfo != null) {
            AudioProgressListener listener = (AudioProgressListener) currentPlayingInfo.second;
            if (listener != null) {
                listener.onAudioStopped((String) currentPlayingInfo.first);
            }
            setCurrentPlayingInfo(null);
        }
    }
}
