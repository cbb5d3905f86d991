/*
 * Wraps resetting the reactions panel as a no-argument callback for the reactions view model.
 */
package com.lanvovo.android.ui.compose.chat

import com.lanvovo.android.chat.ui.viewmodel.ReactionsViewModelNew

class ReactionsPanelResetHandler(
    private val reactionsViewModel: ReactionsViewModelNew
) : () -> Unit {
    override fun invoke() {
        reactionsViewModel.resetReactionsPanel()
    }
}
