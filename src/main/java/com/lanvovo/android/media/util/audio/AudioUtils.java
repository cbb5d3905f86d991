/*
 * Static helpers for short sound cues, plus vibration timing patterns. Every playSoundResource
 * overload ends in the MediaPlayer variant. That variant plays only in normal ringer mode unless
 * told to ignore the mode. When playback is skipped, it calls the completion listener at once, so
 * callers waiting on it still proceed. The listener-only int overload always respects the ringer
 * mode.
 */
package com.lanvovo.android.media.util.audio;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

public class AudioUtils {

    /**
     * Waits for 1s, then vibrates for 1s.
     */
    public static final long[] VIBRATION_PATTERN_LANVOVO_CALLS = new long[]{
            1000, // startup delay
            1000
    };


    /**
     * Pauses for 0ms, then vibrates for 200ms.
     */
    public static final long[] VIBRATION_PATTERN_DEFAULT = new long[]{
            0, // startup delay
            200
    };

    private AudioUtils() {
    }

    public static void playSoundResource(final Context context, final int rawSoundResourceId, final boolean ignoreRingerMode) {
        playSoundResource(context, rawSoundResourceId, null, ignoreRingerMode);
    }


    public static void playSoundResource(final Context context, final int rawSoundResourceId, final MediaPlayer.OnCompletionListener onCompletion) {
        MediaPlayer mp = MediaPlayer.create(context, rawSoundResourceId);
        playSoundResource(context, mp, onCompletion, false);
    }

    public static void playSoundResource(final Context context, final int rawSoundResourceId, final MediaPlayer.OnCompletionListener onCompletion, final boolean ignoreRingerMode) {
        MediaPlayer mp = MediaPlayer.create(context, rawSoundResourceId);
        playSoundResource(context, mp, onCompletion, ignoreRingerMode);
    }

    public static void playSoundResource(final Context context, MediaPlayer mp, final MediaPlayer.OnCompletionListener onCompletion, final boolean ignoreRingerMode) {
        if (onCompletion != null) {
            mp.setOnCompletionListener(onCompletion);
        }
        final AudioManager aman = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Silent and vibrate modes skip playback: with the ringer on vibrate and ignoreRingerMode
        // false, mp never starts and onCompletion receives the unstarted player.
        if (ignoreRingerMode || aman.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            mp.start();
        } else {
            if (onCompletion != null) {
                // Calling the listener directly keeps flows such as the recorder's start tone
                // going even when no sound plays.
                onCompletion.onCompletion(mp);
            }
        }
    }
}
