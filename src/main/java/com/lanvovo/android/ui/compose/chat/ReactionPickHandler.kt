/*
 * Handles picking a reaction from the panel: passes the chosen item to the optional callback, then
 * hides the panel and clears message selection.
 */
package com.lanvovo.android.ui.compose.chat

import com.lanvovo.android.chat.ui.viewmodel.ChatViewModel
import com.lanvovo.android.chat.ui.viewmodel.ReactionsViewModelNew
import com.lanvovo.android.ui.fragment.UserMessageCallback

class ReactionPickHandler(
    private val userMessageCallback: UserMessageCallback?,
    private val reactionsViewModel: ReactionsViewModelNew,
    private val chatViewModel: ChatViewModel
) : (String) -> Unit {

    override fun invoke(item: String) {
        // With a null callback, the panel is still hidden and selection cleared.
        userMessageCallback?.onReactionFromPanelClicked(item)
        reactionsViewModel.hideReactionsPanel()
        chatViewModel.clearSelectedMessages()
    }
}
