/*
 * A long-press handler for one's own audio row. It calls onLongPressed unless the message is
 * already in the current selection.
 */
package com.lanvovo.android.ui.compose.chat

import androidx.compose.runtime.State
import com.lanvovo.android.chat.ui.viewmodel.states.ChatState
import com.lanvovo.android.chat.data.model.Message

/**
 * Checks membership at the moment of the press, not when the handler was built.
 */
class UserMessageMeAudioLongPressAction(
    private val message: Message,
    private val onLongPressed: () -> Unit,
    private val chatState: State<ChatState>
) : () -> Unit {
    /**
     * Membership uses the selection collection's contains check, so it depends on how Message
     * compares for equality.
     */
    override fun invoke() {
        // A message that is already selected ignores the long press.
        if (message !in chatState.value.selectedMessages) {
            // This runs for any message not yet selected.
            onLongPressed.invoke()
        }
    }
}
