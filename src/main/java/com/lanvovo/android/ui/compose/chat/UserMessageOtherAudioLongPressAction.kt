/*
 * A long-press handler for another user's audio row. It calls onLongPressed only when the message
 * is not yet in the current selection.
 */
package com.lanvovo.android.ui.compose.chat

import androidx.compose.runtime.State
import com.lanvovo.android.chat.ui.viewmodel.states.ChatState
import com.lanvovo.android.chat.data.model.Message

/**
 * Same rule as the other long-press actions, so selection behaves alike across message parts.
 */
class UserMessageOtherAudioLongPressAction(
    private val message: Message,
    private val onLongPressed: () -> Unit,
    private val chatState: State<ChatState>
) : () -> Unit {
    /**
     * The contains check on the selection relies on Message equality, and it is read fresh from
     * the State.
     */
    override fun invoke() {
        // A message that is already selected ignores the long press.
        if (message !in chatState.value.selectedMessages) {
            // This is skipped entirely for a message already selected.
            onLongPressed.invoke()
        }
    }
}
