/*
 * Forwards a tap to the callback's onCaseClicked with the captured message; a null callback makes
 * the tap do nothing.
 */
package com.lanvovo.android.ui.compose.chat

import com.lanvovo.android.chat.data.model.Message
import com.lanvovo.android.ui.fragment.UserMessageCallback

class CaseClick(
    private val userMessageCallback: UserMessageCallback?,
    private val message: Message
) : () -> Unit {
    override fun invoke() {
        userMessageCallback?.onCaseClicked(message)
    }
}
