/*
 * Row variant: onLongPressed runs only while the captured message is not among the selected
 * messages; pressing a message that is already selected is ignored.
 */
package com.lanvovo.android.ui.compose.chat

import androidx.compose.runtime.State
import com.lanvovo.android.chat.data.model.Message

class UnselectedLongPressRow(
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
