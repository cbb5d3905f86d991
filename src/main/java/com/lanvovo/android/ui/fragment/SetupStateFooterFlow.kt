/*
 * Maps chat-state emissions to removed-from-case flags for any collector.
 */
package com.lanvovo.android.ui.fragment

import com.lanvovo.android.chat.ui.viewmodel.states.ChatState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SetupStateFooterFlow(private val upstream: Flow<ChatState>, private val fragment: ChatFragment) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Every collect call subscribes to upstream again, with its own adapter bound to that
        // collector.
        upstream.collect(SetupStateFooterFlowCollector(collector, fragment))
    }
}
