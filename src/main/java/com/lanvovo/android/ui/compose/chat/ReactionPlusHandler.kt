/*
 * Handles the reaction panel's plus button for one message. It notifies the optional callback with
 * that message, then hides the reactions panel and clears the chat's selected messages, in that
 * order.
 */
package com.lanvovo.android.ui.compose.chat

import com.lanvovo.android.chat.data.model.Message
import com.lanvovo.android.chat.ui.viewmodel.ChatViewModel
import com.lanvovo.android.chat.ui.viewmodel.ReactionsViewModelNew
import com.lanvovo.android.ui.fragment.UserMessageCallback

class ReactionPlusHandler(
    private val userMessageCallback: UserMessageCallback?,
    private val message: Message,
    private val reactionsViewModel: ReactionsViewModelNew,
    private val chatViewModel: ChatViewModel
) : () -> Unit {

    override fun invoke() {
        userMessageCallback?.onReactionPlusBtnCLicked(message)
        reactionsViewModel.hideReactionsPanel()
        chatViewModel.clearSelectedMessages()
    }
}
