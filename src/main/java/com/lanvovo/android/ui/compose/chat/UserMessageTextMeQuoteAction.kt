/*
 * A tap handler for the quote inside one's own text message. During selection it defers to
 * onClicked; otherwise it reports the quoted message to the callback.
 */
package com.lanvovo.android.ui.compose.chat

import androidx.compose.runtime.State
import com.lanvovo.android.chat.ui.viewmodel.states.ChatState
import com.lanvovo.android.chat.data.model.Message
import com.lanvovo.android.ui.fragment.UserMessageCallback

/**
 * Passes the quoted message, not the tapped one, to the callback.
 */
class UserMessageTextMeQuoteAction(
    private val onClicked: () -> Unit,
    private val message: Message,
    private val chatState: State<ChatState>,
    private val userMessageCallback: UserMessageCallback?
) : () -> Unit {
    /**
     * Both the selection and the quoted message are read when the tap happens, not when the
     * handler is built.
     */
    override fun invoke() {
        // While messages are selected, a tap changes the selection instead.
        if (chatState.value.selectedMessages.isNotEmpty()) {
            // For example, with one message selected only onClicked runs, even when this message
            // carries a quote.
            onClicked.invoke()
        } else {
            // Without a quoted message, or without a callback, the tap does nothing outside
            // selection mode.
            message.quotedMessage?.let {
                // This uses a named argument; the tapped message itself is never handed to the
                // callback.
                userMessageCallback?.onQuoteClicked(
                    message = it
                )
            }
        }
    }
}
