/*
 * Passes each collected chat state's chat info to the fragment, first as loaded info and then for
 * an unavailability check.
 */
package com.lanvovo.android.ui.fragment

import com.lanvovo.android.chat.ui.viewmodel.states.ChatState
import kotlinx.coroutines.flow.FlowCollector

class ChatInfoStateCollector(
    private val fragment: ChatFragment
) : FlowCollector<ChatState> {
    override suspend fun emit(state: ChatState) {
        // States without chat data trigger nothing.
        state.chatDataState?.let { chatData ->
            fragment.onChatInfoLoaded(chatData.chatInfo, false)
            fragment.checkUnavailableStatus(chatData.chatInfo)
        }
    }
}
