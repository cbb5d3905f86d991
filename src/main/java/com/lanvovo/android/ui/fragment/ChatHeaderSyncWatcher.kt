/*
 * Feeds every UI state from the fragment's chat view model into one header-sync collector bound to
 * that same fragment.
 */
package com.lanvovo.android.ui.fragment

class ChatHeaderSyncWatcher(
    private val fragment: ChatFragment
) {
    /**
     * Never completes by itself; it stops only when the calling coroutine is cancelled.
     */
    suspend fun collect() {
        fragment.chatViewModel.uiState
            .collect(ChatHeaderSyncCollector(fragment))
    }
}
