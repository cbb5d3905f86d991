/*
 * For every message event, the fragment reloads first, and then the view model is asked to scroll
 * compose content to the bottom, passing false.
 */
package com.lanvovo.android.ui.fragment

import com.lanvovo.android.event.MessageEvent

import kotlinx.coroutines.flow.FlowCollector

internal class ComposeScrollCollector(private val fragment: ChatFragment) : FlowCollector<MessageEvent> {
    override suspend fun emit(it: MessageEvent) {
        fragment.load()
        fragment.chatViewModel.scrollComposeToBottom(false)
    }
}
