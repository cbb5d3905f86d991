/*
 * Adapts an id-taking click callback into a no-argument function; with a null contact, invoking it
 * does nothing.
 */
package com.lanvovo.android.ui.compose

import com.lanvovo.protocol.ContactsProto

/** Resolves nullable [contact] before invoking [onContactClick]. */
internal class ReactionContactClick(
    private val contact: ContactsProto.ContactList.Contact?,
    private val onContactClick: (Long) -> Unit,
) : () -> Unit {

    override fun invoke() {
        if (contact != null) {
            onContactClick(contact.contactId)
        }
    }
}
