/*
 * Rings a looping sound and a repeating vibration until stop is called, chosen by the device's
 * ringer mode. Normal mode gives both, vibrate mode gives only vibration, and silent mode gives
 * neither. The player and vibrator are kept in fields so that stop can release and cancel them.
 * stop acts only on the objects of the latest play.
 */
package com.lanvovo.tompoes.android.util

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Vibrator

/** Rings a sound in a loop and vibrates with a repeating pattern, as far as the ringer mode allows. */
class RingerHelper(val context: Context, val uri: Uri, val vibrationPattern: LongArray) {
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private var player: MediaPlayer? = null
    private var vibrator: Vibrator? = null

    fun setSpeakerOn(on: Boolean) {
        audioManager.isSpeakerphoneOn = on
    }

    fun play() {
        // Returns without ringing when no audio service is available.
        val (_, sound, vibrate) = getRingerModeInfo(context) ?: return
        if (sound) player = MediaPlayer().apply {
            setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE).build())
            setDataSource(context, uri)
            isLooping = true
            // prepare loads the uri synchronously, so loading blocks the caller and its errors are
            // thrown from play.
            prepare()
            start()
        }
        // Repeat index 0 loops the pattern from its start until cancel.
        if (vibrate) vibrator = (context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).apply { vibrate(vibrationPattern, 0) }
    }

    fun stop() {
        // The null-safe calls let stop run when nothing was started, or run twice.
        player?.release()
        player = null
        vibrator?.cancel()
        vibrator = null
    }

    companion object {
        /** The ringer mode, whether sounds play (normal mode) and whether it vibrates (not silent); null without audio. */
        @JvmStatic
        fun getRingerModeInfo(context: Context): Triple<Int, Boolean, Boolean>? {
            val mode = (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager? ?: return null).ringerMode
            // For example, RINGER_MODE_VIBRATE gives (mode, false, true).
            return Triple(mode, mode == AudioManager.RINGER_MODE_NORMAL, mode != AudioManager.RINGER_MODE_SILENT)
        }
    }
}
