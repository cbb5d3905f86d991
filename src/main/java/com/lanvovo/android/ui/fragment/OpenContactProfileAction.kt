/*
 * Opens the given contact's profile from the fragment's activity with fixed extra arguments, and
 * is skipped when the fragment is detached.
 */
package com.lanvovo.android.ui.fragment

import com.lanvovo.android.util.openContactProfile

class OpenContactProfileAction(private val fragment: ChatFragment) : (Long) -> Unit {
    override fun invoke(contactId: Long) {
        fragment.activity?.openContactProfile(contactId, null, "", false)
    }
}
