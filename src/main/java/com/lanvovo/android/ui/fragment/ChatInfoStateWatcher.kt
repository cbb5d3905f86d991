package com.lanvovo.android.ui.fragment

class ChatInfoStateCollectLambda(
    private val fragment: ChatFragment
) {
    /**
     * Runs for every emitted state until the calling coroutine is cancelled.
     */
    suspend fun collect() {
        fragment.chatViewModel.uiState.collect(ChatInfoStateCollector(fragment))
    }
}
