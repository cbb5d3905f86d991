/*
 * Chains the view model's received-message flow through the contact filter, then through
 * distinctUntilChanged, which drops an event equal to the one just before, into reload-and-scroll.
 */
package com.lanvovo.android.ui.fragment

import kotlinx.coroutines.flow.distinctUntilChanged

private class MsgReceivedCollectorBlock(private val fragment: ChatFragment) {
    suspend fun run() {
        val sharedFlow = fragment.chatViewModel.msgReceivedFlow
        val upstream = FilteredMsgReceivedFlow(sharedFlow, fragment)
        val distinct = upstream.distinctUntilChanged()
        val collector = ComposeScrollCollector(fragment)
        // Suspends for as long as the upstream keeps emitting.
        distinct.collect(collector)
    }
}
