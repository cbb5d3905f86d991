/*
 * Runs onLongPressed only when the captured message is not already in the selection, so a long
 * press on a selected message does nothing.
 */
package com.lanvovo.android.ui.compose.chat

import androidx.compose.runtime.State
import com.lanvovo.android.chat.data.model.Message

class UnselectedLongPress(
    private val message: Message,
    private val onLongPressed: () -> Unit,
    private val chatState: State<*>
) : () -> Unit {
    override fun invoke() {
        if (!chatState.chatStateOf().selectedMessages.contains(message)) {
            onLongPressed()
        }
    }
}
