/*
 * Handles a tap on a referenced message: a non-empty selection sends it to onClicked, and
 * otherwise onRefClicked receives the captured message.
 */
package com.lanvovo.android.ui.compose.chat

import androidx.compose.runtime.State
import com.lanvovo.android.chat.data.model.Message
import com.lanvovo.android.ui.fragment.UserMessageCallback

class MessageRefOrSelectClick(
    private val onClicked: () -> Unit,
    private val userMessageCallback: UserMessageCallback?,
    private val message: Message,
    private val chatState: State<*>
) : () -> Unit {
    override fun invoke() {
        if (chatState.chatStateOf().selectedMessages.isNotEmpty()) {
            onClicked.invoke()
            // Returning early keeps a tap in selection mode from also opening the reference.
            return
        }

        userMessageCallback?.onRefClicked(message)
    }
}
