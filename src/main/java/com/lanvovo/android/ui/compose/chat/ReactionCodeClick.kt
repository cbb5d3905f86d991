/*
 * Receives a reaction string at tap time and passes it, with the captured message, to the view
 * model's showBottomSheet; no selection check applies.
 */
package com.lanvovo.android.ui.compose.chat

import com.lanvovo.android.chat.data.model.Message
import com.lanvovo.android.chat.ui.viewmodel.ReactionsViewModelNew

class ReactionCodeClick(
    private val reactionsViewModel: ReactionsViewModelNew,
    private val message: Message
) : (String) -> Unit {
    override fun invoke(reaction: String) {
        reactionsViewModel.showBottomSheet(message, reaction)
    }
}
