/*
 * Maps the chat's UI states to a loading flag and shows or hides the loading view whenever that
 * flag changes.
 */
package com.lanvovo.android.ui.fragment

import kotlinx.coroutines.flow.distinctUntilChanged

class ChatLoadingStateWatcher(
    private val fragment: ChatFragment
) {
    /**
     * Duplicate loading flags are dropped, so the loading collector runs only when the flag
     * changes.
     */
    suspend fun collect() {
        fragment.chatViewModel.uiState
            .let { ChatLoadingMappedFlow(it, fragment) }
            .distinctUntilChanged()
            .collect(ChatLoadingCollector(fragment))
    }
}
