/*
 * Adapts the audio row helper to a no-argument callback; each invocation forwards one
 * audioButtonClicked call.
 */
package com.lanvovo.android.ui.fragment

import com.lanvovo.android.ui.helper.AudioAttachmentChatRowHelper

private data class AudioButtonClickedAction(
    private val audioAttachmentChatRowHelper: AudioAttachmentChatRowHelper
) : () -> Unit {
    override fun invoke() {
        audioAttachmentChatRowHelper.audioButtonClicked()
    }
}
