/*
 * Adapts the fragment's chatRequestAccept call into a no-argument callback.
 */
package com.lanvovo.android.ui.fragment

private class ChatRequestAcceptAction(
    private val fragment: ChatFragment
) : () -> Unit {
    override fun invoke() {
        fragment.chatRequestAccept()
    }
}
