/*
 * For each collected chat state, refreshes the fragment's header and then its footer mode, without
 * reading the state itself.
 */
package com.lanvovo.android.ui.fragment

import com.lanvovo.android.chat.ui.viewmodel.states.ChatState
import kotlinx.coroutines.flow.FlowCollector

class ChatHeaderSyncCollector(
    private val fragment: ChatFragment
) : FlowCollector<ChatState> {
    override suspend fun emit(state: ChatState) {
        fragment.syncChatHeader()
        fragment.syncChatFooterMode()
    }
}
