/*
 * Wraps a message-event flow so that each collection runs the upstream through
 * FilteredMsgReceivedCollector, which forwards events without data and drops data events for other
 * contacts.
 */
package com.lanvovo.android.ui.fragment

import com.lanvovo.android.event.MessageEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilteredMsgReceivedFlow(
    private val upstream: Flow<MessageEvent>,
    private val fragment: ChatFragment
) : Flow<MessageEvent> {
    override suspend fun collect(collector: FlowCollector<MessageEvent>) {
        upstream.collect(FilteredMsgReceivedCollector(collector, fragment))
    }
}
