/*
 * Adapts a ContactInformation callback for ContactsProto contacts: on each call the contact is
 * converted with toContactInformation and passed to the delegate.
 */
package com.lanvovo.android.teamhandle.ui.compose

import com.lanvovo.android.contacts.data.model.ContactInformation
import com.lanvovo.android.contacts.data.model.toContactInformation
import com.lanvovo.protocol.ContactsProto

internal class MemberClickAdapter(
    private val delegate: (ContactInformation) -> Unit,
) : Function1<ContactsProto.ContactList.Contact, Unit> {
    override fun invoke(contact: ContactsProto.ContactList.Contact) {
        delegate(contact.toContactInformation())
    }
}
