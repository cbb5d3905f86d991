/*
 * Drives the audio attachment in a chat row by turning the loaded AttachmentInfo into waveform
 * samples and duration text and by controlling playback through OldAudioPlayerHelper. Compose
 * state fields mirror playback so the row recomposes: the listener updates the playing flag, the
 * last position and a percentage, and the play button resumes from the stored position.
 * getAttachmentInfoUI must run before audioButtonClicked, because it sets the file URI and the
 * listener that the button uses.
 */
package com.lanvovo.android.ui.helper

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.asIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import com.lanvovo.android.attachments.ui.util.AudioProgressListener
import com.lanvovo.android.media.util.audio.OldAudioPlayerHelper
import com.lanvovo.android.model.AttachmentInfo
import com.lanvovo.android.model.media.AttachmentFile
import com.lanvovo.android.model.media.toLanvovoMediaUri
import com.lanvovo.android.chat.data.model.Message
import com.lanvovo.android.ui.viewmodel.AttachmentInfoViewModel
import com.lanvovo.android.util.formatTimestamp

class AudioAttachmentChatRowHelper(context: Context, attachmentInfoViewModel: AttachmentInfoViewModel) : AttachmentChatRowHelper(context, attachmentInfoViewModel) {
    private val audioPlayerHelper = OldAudioPlayerHelper(context)
    private var fileUri: String? = null
    /**
     * Last reported playback position, passed back to the player so a stopped clip resumes where
     * it left off.
     */
    private val progressPosition = mutableIntStateOf(0)
    /**
     * Playback progress as a whole percentage from 0 to 100.
     */
    private val _audioState = mutableIntStateOf(0)
    val audioState = _audioState.asIntState()
    private val _isAudioPlaying = mutableStateOf(false)
    val isAudioPlaying: State<Boolean> = _isAudioPlaying
    lateinit var audioProgressListener: AudioProgressListener

    @Composable
    fun getAttachmentInfoUI(message: Message): AudioAttachmentInfoUI {
        val attachmentInfo = getAttachmentInfo(message)
        fileUri = message.attachmentFiles?.get(0)?.toLanvovoMediaUri(AttachmentFile.Size.FULL)
        audioProgressListener = object : AudioProgressListener {
            override fun onAudioStarted(fileUri: String) {
                _isAudioPlaying.value = true
                // A finished clip reports 100, so restarting it resets the bar to 0 rather than
                // leaving it full.
                if (_audioState.intValue == 100) {
                    _audioState.intValue = 0
                }
            }

            override fun onAudioStopped(fileUri: String) {
                _isAudioPlaying.value = false
            }

            override fun onAudioProgressChanged(fileUri: String, position: Int, duration: Int) {
                progressPosition.intValue = position
                // For example, position 15000 of duration 60000 gives 0.25 × 100 = 25.
                _audioState.intValue = ((position.toFloat() / duration.toFloat()) * 100).toInt()
            }
        }
        return attachmentInfo.value?.let {
            setupAttachmentInfoUI(it)
        } ?: AudioAttachmentInfoUI()
    }

    fun setupAttachmentInfoUI(attachmentInfo: AttachmentInfo): AudioAttachmentInfoUI {
        val samples = attachmentInfo.getSamples()
        val duration = attachmentInfo.duration
        // The duration is multiplied by 1000 before formatting, so a value of 75 becomes 75000,
        // shown with the mm:ss pattern.
        val timeText = formatTimestamp((duration * 1000L), "mm:ss")
        return AudioAttachmentInfoUI(
            samples,
            timeText
        )
    }

    fun audioButtonClicked() {
        if (audioPlayerHelper.isPlaying())
            audioPlayerHelper.stopPlaying()
        else
            audioPlayerHelper.playAudioFile(fileUri, audioProgressListener, progressPosition.intValue)
    }

}
