package com.lanvovo.android.ui.fragment

import com.lanvovo.android.event.MessageEvent

import kotlinx.coroutines.flow.FlowCollector

internal class FilteredMsgReceivedCollector(
    private val collector: FlowCollector<MessageEvent>,
    private val fragment: ChatFragment
) : FlowCollector<MessageEvent> {
    // Events carrying data pass only when they belong to the current contact
    override suspend fun emit(it: MessageEvent) {
        // Events without data always pass; contactId must then be non-null, or the cast throws.
        it.data?.let { _ ->
            if (fragment.chatViewModel.isThisContact(it.contactId!!.toLong())) {
                collector.emit(it)
            }
        } ?: run {
            collector.emit(it)
        }
    }
}
