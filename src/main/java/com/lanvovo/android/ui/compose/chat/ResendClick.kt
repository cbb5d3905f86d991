/*
 * Resends whichever message is passed in at call time rather than a captured one; nothing happens
 * when the callback is null.
 */
package com.lanvovo.android.ui.compose.chat

import com.lanvovo.android.chat.data.model.Message
import com.lanvovo.android.ui.fragment.UserMessageCallback

class ResendClick(
    private val userMessageCallback: UserMessageCallback?
) : (Message) -> Unit {
    override fun invoke(message: Message) {
        userMessageCallback?.onTapToResendClicked(message)
    }
}
