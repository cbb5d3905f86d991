/*
 * Resend handler that, unlike the other message actions, ignores selection state and always
 * forwards the message when a callback exists.
 */
package com.lanvovo.android.ui.compose.chat

import com.lanvovo.android.chat.data.model.Message
import com.lanvovo.android.ui.fragment.UserMessageCallback

class UserMessageResendAction(
    private val userMessageCallback: UserMessageCallback?,
    private val message: Message
) : () -> Unit {
    override fun invoke() {
        userMessageCallback?.onTapToResendClicked(message = message)
    }
}
