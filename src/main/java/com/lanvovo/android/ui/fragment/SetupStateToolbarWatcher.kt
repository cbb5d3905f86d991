/*
 * Derives a toolbar mode flag from the chat's UI state and passes each change of it to the toolbar
 * collector.
 */
package com.lanvovo.android.ui.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

class SetupStateToolbarWatcher(private val fragment: ChatFragment) : suspend (CoroutineScope) -> Unit {

    /**
     * Runs in the caller's coroutine and suspends for as long as the flow keeps emitting.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Emits a Boolean per UI state, but only when the view model holds case state.
        SetupStateToolbarFlow(fragment.chatViewModel.uiState, fragment)
            // Stops repeated equal modes from toggling the toolbar again.
            .distinctUntilChanged()
            .collect(SetupStateToolbarCollector(fragment))
    }
}
