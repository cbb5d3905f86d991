/*
 * Wraps the audio row helper as a no-argument callback that calls audioButtonClicked, as
 * AudioButtonClickedAction does.
 */
package com.lanvovo.android.ui.fragment

import com.lanvovo.android.ui.helper.AudioAttachmentChatRowHelper

private data class AudioButtonClickedAlternateAction(
    private val audioAttachmentChatRowHelper: AudioAttachmentChatRowHelper
) : () -> Unit {
    override fun invoke() {
        audioAttachmentChatRowHelper.audioButtonClicked()
    }
}
