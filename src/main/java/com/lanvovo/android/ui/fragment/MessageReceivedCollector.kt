package com.lanvovo.android.ui.fragment

import com.lanvovo.android.event.MessageEvent

import kotlinx.coroutines.flow.FlowCollector

internal class MessageReceivedCollector(
    private val fragment: ChatFragment
) : FlowCollector<MessageEvent> {
    override suspend fun emit(value: MessageEvent) {
        val event = value
        // Events carrying data are only handled for the contact shown in this chat
        if (event.data != null && !fragment.chatViewModel.isThisContact(event.contactId.toLong())) {
            return
        }
        // Events without data pass for any contact. Every passing event reloads; only
        // MESSAGE_RECEIVED scrolls.
        fragment.load()

        if (event.type == MessageEvent.Type.MESSAGE_RECEIVED) {
            fragment.chatViewModel.scrollComposeToBottom(false)
        }
    }
}
