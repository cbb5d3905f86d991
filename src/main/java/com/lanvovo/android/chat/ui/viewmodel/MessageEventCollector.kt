package com.lanvovo.android.chat.ui.viewmodel

import com.lanvovo.android.event.MessageEvent

import kotlinx.coroutines.flow.FlowCollector

/*
* Wrapper class that forwards a MessageEvent downstream only if its type is
* MESSAGE_RECEIVED, MESSAGE_READ, MESSAGE_UPDATED, MESSAGES_UPDATED or MESSAGES_DELETED.
* */
class MessageEventCollector(
    private val downstream: FlowCollector<MessageEvent>
): FlowCollector<MessageEvent> {

    /**
     * Any other event type is dropped silently; emit returns without suspending downstream.
     */
    override suspend fun emit(value: MessageEvent) {
        if (value.type == MessageEvent.Type.MESSAGE_RECEIVED ||
            value.type == MessageEvent.Type.MESSAGE_READ ||
            value.type == MessageEvent.Type.MESSAGE_UPDATED ||
            value.type == MessageEvent.Type.MESSAGES_UPDATED ||
            value.type == MessageEvent.Type.MESSAGES_DELETED
        ) {
            downstream.emit(value)
        }
    }
}
