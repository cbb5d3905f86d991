/*
 * Accepts the contact whose id chatViewModel holds at call time, and returns acceptContact's
 * Boolean result.
 */
package com.lanvovo.android.ui.fragment

private class ChatRequestAcceptedSuccessfully(
    private val fragment: ChatFragment
) {
    suspend inline operator fun invoke(): Boolean {
        return fragment.contactControl.acceptContact(fragment.chatViewModel.contactId)
    }
}
