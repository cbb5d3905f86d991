/*
 * Plays an attachment's audio by writing the bytes from MediaControl.getFileData into a temp file
 * named from md5(fileUri), then playing that file with a MediaPlayer. The file is written on the
 * IO dispatcher, and playback starts back on the fragment's lifecycleScope. Only one player exists
 * at a time, because each new playback first calls stopPlaying, which releases the old player and
 * saves its position in positionMap under the old URI, so a later play resumes there. A handler
 * runnable reports progress to audioProgressListener about every 50 ms until the player stops or
 * is replaced.
 */
package com.lanvovo.android.attachments.ui.util

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.lanvovo.android.control.MediaControl
import com.lanvovo.android.util.md5
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class AudioPlayerUtil(private val fragment: Fragment, private val mediaControl: MediaControl, val handler: Handler = Handler(Looper.getMainLooper())) {

    private var mediaPlayer: MediaPlayer? = null
    private val positionMap = mutableMapOf<String, Int>()
    var preparing: Boolean = false
        private set
    private var playingUri: String? = null
    var audioProgressListener: AudioProgressListener? = null

    /**
     * A given position replaces the stored resume point; without it, the position saved by the
     * last stop for this URI is used.
     */
    fun play(fileUri: String, position: Int? = null) {
        preparing = true
        audioProgressListener?.onAudioStarted(fileUri)

        position?.also { positionMap[fileUri] = position }
        // The same URI always maps to the same file name, so an existing non-empty file is reused
        // without fetching the data again.
        val file = File(mediaControl.getPrivateTempDir(), "audio_playback_${md5(fileUri)}")
        fragment.lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                // decrypt if file is missing or empty
                if (!file.exists() || file.length() == 0L) {
                    // A null result writes nothing, and the file is passed on as it is.
                    mediaControl.getFileData(fileUri)?.also { decryptedBytes ->
                        file.writeBytes(decryptedBytes)
                    }
                }
                file
            }
            playDecryptedFile(result, fileUri, getPosition(fileUri))
        }
    }

    fun getPosition(fileUri: String) = positionMap[fileUri] ?: 0

    fun stop() {
        stopPlaying()
        // playingUri is cleared only after stopPlaying has saved the position and notified the
        // listener; later stops then neither save nor notify.
        playingUri = null
    }

    private fun playDecryptedFile(file: File, fileUri: String, position: Int) {
        // This releases any previous player and records its position under the previous playingUri
        // before that field is overwritten.
        stopPlaying()
        playingUri = fileUri
        mediaPlayer = startPlaying(file, position) { player ->
            Timber.d("onCompletion() called")
            // Deleting the file on completion means the next play of this URI fetches and writes
            // the data again.
            file.delete()
            var totalSize = 0
            try {
                // If duration throws, progress is reported as 0 of 0.
                totalSize = player.duration
            } catch (ex: Exception) {
                //ignore
            }
            audioProgressListener?.onAudioProgressChanged(fileUri, totalSize, totalSize)
            stopPlaying()
        }
        // The runnable compares against this captured player, so its loop ends once a newer
        // playback replaces mediaPlayer.
        val currentPlayer = mediaPlayer
        val runnable: Runnable = object : Runnable {
            override fun run() {
                try {
                    if (isPlaying() && mediaPlayer === currentPlayer) {
                        mediaPlayer?.also {
                            val currentPosition = it.currentPosition
                            // A zero duration becomes 1, so for example position 0 with duration 0
                            // is reported as 0 of 1.
                            val totalSize = it.duration.let { if (it == 0) 1 else it }
                            if (currentPosition < totalSize) {
                                //do not interfere with completion handler
                                audioProgressListener?.onAudioProgressChanged(fileUri, currentPosition, totalSize)
                            }
                        }
                        handler.postDelayed(this, 50L)
                    } else Timber.d("stop progress checker")
                } catch (e: IllegalStateException) {
                    Timber.w(e, "unable to get duration and position from player")
                }
            }
        }
        handler.post(runnable)
    }

    /**
     * A player in an invalid state counts as not playing.
     */
    fun isPlaying() = try {
        mediaPlayer?.isPlaying == true
    } catch (e: IllegalStateException) {
        false
    }

    private fun startPlaying(file: File, position: Int, completionListener: MediaPlayer.OnCompletionListener): MediaPlayer {
        val player = MediaPlayer()
        try {
            player.setDataSource(file.absolutePath)
            player.setOnCompletionListener(completionListener)
            player.prepare()
            // Seeking happens only inside the duration: position 5000 with duration 5000 starts
            // from 0.
            if (position > 0 && player.duration - position > 0) {
                player.seekTo(position)
            }
            player.start()
        } catch (e: IOException) {
            Timber.e(e, "prepare() failed")
        }
        return player
    }

    private fun stopPlaying() {
        preparing = false
        // The position is read before release, because a released player cannot report it.
        val position = mediaPlayer?.let {
            val currentPosition = it.currentPosition
            it.release()
            mediaPlayer = null
            currentPosition
        } ?: 0
        // This fires on every stop with a known URI, including the one that starts each new
        // playback.
        playingUri?.let {
            positionMap[it] = position
            audioProgressListener?.onAudioStopped(it)
        }
    }

}
