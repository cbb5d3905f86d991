/*
 * Drives the chat footer from the removed-from-case flag taken from each UI state, and passes only
 * changes to the footer collector.
 */
package com.lanvovo.android.ui.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

class SetupStateFooterWatcher(private val fragment: ChatFragment) : suspend (CoroutineScope) -> Unit {

    /**
     * Returns only when the flow completes or the calling coroutine is cancelled.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Emits the removed-from-case flag for each UI state that has case state.
        SetupStateFooterFlow(fragment.chatViewModel.uiState, fragment)
            // Keeps the footer from resyncing for an unchanged flag.
            .distinctUntilChanged()
            .collect(SetupStateFooterCollector(fragment))
    }
}
