/*
 * Binds a deleteForAll choice to the fragment so that deleteMessages can run as a no-argument
 * callback.
 */
package com.lanvovo.android.ui.fragment

class DeleteMessagesAction(
    private val fragment: ChatFragment,
    private val deleteForAll: Boolean
) : () -> Unit {
    override fun invoke() {
        fragment.deleteMessages(deleteForAll)
    }
}
