/*
 * Long-press handler for one message that calls onLongPressed only when the message is not already
 * among the selected messages in the current chat state.
 */
package com.lanvovo.android.ui.compose.chat

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import com.lanvovo.android.chat.data.model.Message
import com.lanvovo.android.chat.ui.viewmodel.states.ChatState

class MessageLongPressHandler(
    private val message: Message,
    private val onLongPressed: () -> Unit,
    private val chatState: State<ChatState>
) : (Offset) -> Unit {

    override fun invoke(offset: Offset) {
        if (!chatState.chatStateOf().selectedMessages.contains(message)) {
            onLongPressed()
        }
    }
}
