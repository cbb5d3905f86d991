/*
 * Adapts the fragment's exportConversation call into a no-argument callback.
 */
package com.lanvovo.android.ui.fragment

private class ExportConversationAction(
    private val fragment: ChatFragment
) : () -> Unit {
    override fun invoke() {
        fragment.exportConversation()
    }
}
