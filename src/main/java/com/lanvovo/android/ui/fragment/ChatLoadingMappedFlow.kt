package com.lanvovo.android.ui.fragment

import com.lanvovo.android.chat.ui.viewmodel.states.ChatState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Chat state flow mapped to the patient case loading flag.
 */
class ChatLoadingMappedFlow(
    private val upstream: Flow<ChatState>,
    private val fragment: ChatFragment
) : Flow<Boolean> {
    /**
     * The cast lets one collector type serve both sides; only Boolean flags are ever emitted
     * downstream.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            ChatLoadingMappingCollector(
                collector as FlowCollector<Any?>,
                fragment
            )
        )
    }
}
