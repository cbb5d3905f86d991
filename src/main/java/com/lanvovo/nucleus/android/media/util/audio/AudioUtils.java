/*
 * Static helpers that play short raw sound resources and hold vibration patterns. Every
 * playSoundResource overload ends in the MediaPlayer variant. That variant attaches the completion
 * listener and plays only in normal ringer mode or when sound is forced. Otherwise it invokes the
 * listener at once, so callers waiting for completion still continue.
 */
package com.lanvovo.nucleus.android.media.util.audio;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

public class AudioUtils {

    public static final long[] VIBRATION_PATTERN_LANVOVO_CALLS = new long[]{
            1000, 1000
    };

    public static final long[] VIBRATION_PATTERN_DEFAULT = new long[]{
            0, 200
    };

    /**
     * Private constructor; the class holds only static members.
     */
    private AudioUtils() {
    }

    public static void playSoundResource(Context context, @RawRes int resId, boolean forceSound) {
        playSoundResource(context, resId, null, forceSound);
    }

    public static void playSoundResource(Context context, @RawRes int resId, MediaPlayer.OnCompletionListener completionListener) {
        // Never forces sound, so silent or vibrate mode skips playback.
        playSoundResource(context, MediaPlayer.create(context, resId), completionListener, false);
    }

    public static void playSoundResource(Context context, @RawRes int resId, MediaPlayer.OnCompletionListener completionListener, boolean forceSound) {
        playSoundResource(context, MediaPlayer.create(context, resId), completionListener, forceSound);
    }

    public static void playSoundResource(Context context, @NonNull MediaPlayer player, @Nullable MediaPlayer.OnCompletionListener completionListener, boolean forceSound) {
        if (completionListener != null) {
            player.setOnCompletionListener(completionListener);
        }

        // don't play anything if the phone isn't on loud, unless forced
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // For example, in vibrate mode with forceSound false, nothing plays and the listener below
        // runs synchronously before this method returns.
        if (forceSound || audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            player.start();
        } else {
            if (completionListener != null) {
                // The listener receives a player that was never started.
                completionListener.onCompletion(player);
            }
        }
    }


}
