/*
 * Hands a message to the fragment's own openMediaViewer, unlike OpenMediaViewerAction, which goes
 * through the activity.
 */
package com.lanvovo.android.ui.fragment

import com.lanvovo.android.chat.data.model.Message

class OpenMessageMediaAction(private val fragment: ChatFragment) : (Message) -> Unit {
    override fun invoke(messageModel: Message) {
        fragment.openMediaViewer(messageModel)
    }
}
