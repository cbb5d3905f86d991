/*
 * Suspends to fetch the last-seen value of one fixed contact through the fragment's
 * contactControl.
 */
package com.lanvovo.android.ui.fragment

class LastSeenRequest(private val fragment: ChatFragment, private val contactId: Long) {
    suspend operator fun invoke() = fragment.contactControl.retrieveLastSeen(contactId)
}
