/*
 * Suspends while collecting chatViewModel.msgReceivedFlow, and passes each event to a
 * MessageReceivedCollector for this fragment.
 */
package com.lanvovo.android.ui.fragment

private class ListenForReceivedEvents(
    private val fragment: ChatFragment
) {
    suspend inline operator fun invoke() {
        fragment.chatViewModel.msgReceivedFlow.collect(MessageReceivedCollector(fragment))
    }
}
