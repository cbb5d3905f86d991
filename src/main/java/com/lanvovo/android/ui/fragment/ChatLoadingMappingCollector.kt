package com.lanvovo.android.ui.fragment

import com.lanvovo.android.chat.ui.viewmodel.states.ChatState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards the patient case loading flag for each chat state.
 * States without patient case details are skipped.
 */
class ChatLoadingMappingCollector(
    private val collector: FlowCollector<Any?>,
    private val fragment: ChatFragment
) : FlowCollector<ChatState> {
    /**
     * The emitted value comes from the view model's current patient case state, not from the
     * received chat state, which is ignored.
     */
    override suspend fun emit(value: ChatState) {
        fragment.chatViewModel.chatPcState?.isLoading?.let { collector.emit(it) }
    }
}
