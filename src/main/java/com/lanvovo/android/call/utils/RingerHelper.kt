/*
 * play first stops any earlier playback, then reads the ringer mode and starts a looping ringtone
 * and a repeating vibration as far as the mode allows. stop releases the player and cancels the
 * vibration. The helper holds at most one MediaPlayer, created in play and released only in stop.
 * Instances come only through the Builder.
 */
package com.lanvovo.android.call.utils

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.VibrationEffect
import android.os.Vibrator
import timber.log.Timber

/**
 * Plays the incoming-call ringtone in a loop, and vibrates with the given pattern, as the phone's
 * ringer mode allows.
 */
class RingerHelper private constructor(
    private val context: Context,
    private val uri: Uri,
    private val vibrationPattern: LongArray
) {
    /**
     * vibrate is true in normal and vibrate modes, while sound is true only in normal mode.
     */
    data class RingerModeInfo(val ringerMode: Int, val vibrate: Boolean, val sound: Boolean)

    class Builder(private val context: Context, private val uri: Uri, private val vibrationPattern: LongArray) {
        fun build() = RingerHelper(context, uri, vibrationPattern)
    }

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private var player: MediaPlayer? = null

    fun setSpeakerOn(on: Boolean) {
        audioManager.isSpeakerphoneOn = on
    }

    fun play() {
        // Stopping first keeps a second play from leaving the earlier player running.
        stop()
        // Without an audio service nothing plays or vibrates.
        val info = getRingerModeInfo(context) ?: return
        if (info.sound) {
            // A failure is logged and vibration below still runs.
            try {
                player = MediaPlayer().apply {
                    setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE).build())
                    setDataSource(context, uri)
                    isLooping = true
                    // prepare blocks the calling thread until the source is ready.
                    prepare()
                    start()
                }
            } catch (e: Exception) {
                Timber.w(e, "Unable to play the ringtone")
            }
        }
        if (info.vibrate) {
            // Repeat index 0 restarts the pattern from its start, so vibration lasts until stop
            // cancels it.
            vibrator()?.vibrate(VibrationEffect.createWaveform(vibrationPattern, 0))
        }
    }

    fun stop() {
        player?.run {
            // Stopped only while playing, but released either way.
            if (isPlaying) stop()
            release()
        }
        player = null
        vibrator()?.cancel()
    }

    private fun vibrator() = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?

    companion object {
        /** The ringer mode, and whether it lets the phone vibrate and ring; null without an audio service. */
        fun getRingerModeInfo(context: Context): RingerModeInfo? {
            val mode = (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?)?.ringerMode ?: return null
            // Example: RINGER_MODE_VIBRATE gives vibrate true and sound false; RINGER_MODE_SILENT
            // gives both false.
            return RingerModeInfo(mode, mode != AudioManager.RINGER_MODE_SILENT, mode == AudioManager.RINGER_MODE_NORMAL)
        }
    }
}
