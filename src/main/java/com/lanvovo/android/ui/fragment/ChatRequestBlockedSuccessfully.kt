/*
 * Blocks the contact whose id chatViewModel holds at call time, passing true to blockContact and
 * returning its Boolean.
 */
package com.lanvovo.android.ui.fragment

private class ChatRequestBlockedSuccessfully(
    private val fragment: ChatFragment
) {
    suspend inline operator fun invoke(): Boolean {
        return fragment.contactControl.blockContact(fragment.chatViewModel.contactId, true)
    }
}
