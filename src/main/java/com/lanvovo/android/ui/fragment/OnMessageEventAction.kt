/*
 * Defers delivery of one fixed MessageEvent until invoked, then hands it to the fragment's
 * onMessageEvent.
 */
package com.lanvovo.android.ui.fragment

import com.lanvovo.android.event.MessageEvent

class OnMessageEventAction(private val fragment: ChatFragment, private val event: MessageEvent) : () -> Unit {
    override fun invoke() {
        fragment.onMessageEvent(event)
    }
}
