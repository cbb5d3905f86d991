/*
 * Forwards a reaction and its isAdded flag, with the captured message, to onReactionCLicked; a
 * null callback drops the event.
 */
package com.lanvovo.android.ui.compose.chat

import com.lanvovo.android.chat.data.model.Message
import com.lanvovo.android.ui.fragment.UserMessageCallback

class ReactionSelected(
    private val userMessageCallback: UserMessageCallback?,
    private val message: Message
) : (String, Boolean) -> Unit {
    override fun invoke(reaction: String, isAdded: Boolean) {
        userMessageCallback?.onReactionCLicked(message, reaction, isAdded)
    }
}
