/*
 * Gesture callbacks that take the touch Offset and ignore it. One forwards a long press unless the
 * message is already selected; the other forwards every tap.
 */
package com.lanvovo.android.ui.compose.chat

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import com.lanvovo.android.chat.data.model.Message
import com.lanvovo.android.chat.ui.viewmodel.states.ChatState

/** A long press on a message that is not yet selected starts the selection. */
class UserMessageLongPressGesture(
    private val message: Message,
    private val onLongPressed: () -> Unit,
    private val chatState: State<ChatState>
) : (Offset) -> Unit {
    /**
     * The selection is read at the moment of the press, not when the gesture is set up.
     */
    override fun invoke(offset: Offset) {
        // An already selected message leaves onLongPressed uncalled.
        if (!chatState.value.selectedMessages.contains(message)) onLongPressed()
    }
}

/** A tap on a message. */
class UserMessageTapGesture(private val onClicked: () -> Unit) : (Offset) -> Unit {
    /**
     * There is no selection check here, so the caller's onClicked decides what a tap does.
     */
    override fun invoke(offset: Offset) = onClicked()
}
