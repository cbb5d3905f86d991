/*
 * Bubble variant: a long press calls onLongPressed unless the selection already contains the
 * captured message, which makes a repeat press on it a no-op.
 */
package com.lanvovo.android.ui.compose.chat

import androidx.compose.runtime.State
import com.lanvovo.android.chat.data.model.Message

class UnselectedLongPressBubble(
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
