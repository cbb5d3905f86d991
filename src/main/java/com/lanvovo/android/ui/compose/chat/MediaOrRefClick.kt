/*
 * Handles a tap on media: while a selection is active the tap goes to onClicked, and otherwise
 * onMediaClicked receives the captured message.
 */
package com.lanvovo.android.ui.compose.chat

import androidx.compose.runtime.State
import com.lanvovo.android.chat.data.model.Message
import com.lanvovo.android.ui.fragment.UserMessageCallback

class MediaOrRefClick(
    private val onClicked: () -> Unit,
    private val userMessageCallback: UserMessageCallback?,
    private val message: Message,
    private val chatState: State<*>
) : () -> Unit {
    override fun invoke() {
        if (chatState.chatStateOf().selectedMessages.isNotEmpty()) {
            onClicked()
        } else {
            // Skipped silently when the callback is null.
            userMessageCallback?.onMediaClicked(message)
        }
    }
}
