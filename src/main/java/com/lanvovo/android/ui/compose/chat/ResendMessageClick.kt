package com.lanvovo.android.ui.compose.chat

import com.lanvovo.android.chat.data.model.Message
import com.lanvovo.android.ui.fragment.UserMessageCallback

/**
 * Binds one message at construction, so every invocation resends that message whatever the caller
 * passes.
 */
class ResendMessageClick(
    private val userMessageCallback: UserMessageCallback?,
    private val message: Message
) : (Message) -> Unit {
    // The passed message is ignored; the captured one is resent.
    override fun invoke(it: Message) {
        userMessageCallback?.onTapToResendClicked(message)
    }
}
