package com.lanvovo.android.chat.ui.viewmodel

import com.lanvovo.android.event.MessageEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/*
 * Flow that collects the upstream MessageEvents through a [MessageEventCollector], so only
 * the event types it accepts reach the collector.
* */
class MessageEventFlow(private val upstream: Flow<MessageEvent>): Flow<MessageEvent> {

    /**
     * Each collect wraps its own collector, so several collectors filter independently.
     */
    override suspend fun collect(collector: FlowCollector<MessageEvent>) {
        upstream.collect(MessageEventCollector(collector))
    }
}
