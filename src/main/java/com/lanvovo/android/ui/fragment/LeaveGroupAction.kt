/*
 * Suspends while the fragment's contactControl leaves the group for one fixed contact id,
 * returning its result.
 */
package com.lanvovo.android.ui.fragment

class LeaveGroupAction(private val fragment: ChatFragment, private val contactId: Long) {
    suspend operator fun invoke(): Boolean {
        return fragment.contactControl.leaveGroup(contactId)
    }
}
