/*
 * For each chat-state emission, forwards the view model's current removed-from-case flag, and the
 * emitted state itself is never read.
 */
package com.lanvovo.android.ui.fragment

import com.lanvovo.android.chat.ui.viewmodel.states.ChatState
import kotlinx.coroutines.flow.FlowCollector

class SetupStateFooterFlowCollector(
    private val collector: FlowCollector<Boolean>,
    private val fragment: ChatFragment
) : FlowCollector<ChatState> {

    override suspend fun emit(value: ChatState) {
        val mode = fragment.chatViewModel.chatPcState?.isUserRemovedFromCase
        // A null state or null flag emits nothing for that emission.
        if (mode != null) {
            collector.emit(mode)
        }
    }
}
