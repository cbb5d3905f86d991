/*
 * Same rule for audio messages: onLongPressed fires only if the captured message is absent from
 * selectedMessages, compared with Message equality.
 */
package com.lanvovo.android.ui.compose.chat

import androidx.compose.runtime.State
import com.lanvovo.android.chat.data.model.Message

class UnselectedLongPressAudio(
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
