/*
 * Selection-only tap handler: outside selection mode a tap does nothing at all, and inside it just
 * delegates to onClicked.
 */
package com.lanvovo.android.ui.compose.chat

import androidx.compose.runtime.State
import com.lanvovo.android.chat.ui.viewmodel.states.ChatState

class UserMessageSelectionAction(
    private val onClicked: () -> Unit,
    private val chatState: State<ChatState>
) : () -> Unit {
    override fun invoke() {
        // Taps only matter while messages are selected.
        if (chatState.value.selectedMessages.isNotEmpty()) {
            onClicked.invoke()
        }
    }
}
