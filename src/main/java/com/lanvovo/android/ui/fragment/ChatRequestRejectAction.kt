/*
 * Adapts the fragment's chatRequestReject call into a no-argument callback.
 */
package com.lanvovo.android.ui.fragment

private class ChatRequestRejectAction(
    private val fragment: ChatFragment
) : () -> Unit {
    override fun invoke() {
        fragment.chatRequestReject()
    }
}
