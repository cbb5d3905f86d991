/*
 * Makes a transcoder listener that sets the pending message's progress as a truncated percentage,
 * so 0.456 becomes 45.
 */
package com.lanvovo.android.chat.ui.viewmodel

import com.lanvovo.android.attachments.util.DefaultVideoTranscoderListener

fun ChatViewModel.videoTranscoderListener(
    pendingMessageId: String
): DefaultVideoTranscoderListener {
    return object : DefaultVideoTranscoderListener() {
        override fun onTranscodeProgress(progress: Double) =
            setPendingMessageProgress(pendingMessageId, (progress * 100).toInt())
    }
}
