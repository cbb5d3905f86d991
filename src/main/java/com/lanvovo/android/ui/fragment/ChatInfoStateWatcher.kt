/*
 * Passes each UI state of the fragment's chat view model to a chat-info collector built for the
 * same fragment.
 */
package com.lanvovo.android.ui.fragment

class ChatInfoStateWatcher(
    private val fragment: ChatFragment
) {
    /**
     * Runs for every emitted state until the calling coroutine is cancelled.
     */
    suspend fun collect() {
        fragment.chatViewModel.uiState.collect(ChatInfoStateCollector(fragment))
    }
}
