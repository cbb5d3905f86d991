/*
 * Lets a ContactInformation callback handle ContactsProto contacts: each call converts the contact
 * with toContactInformation and hands the result to the delegate.
 */
package com.lanvovo.android.teamhandle.ui.compose

import com.lanvovo.android.contacts.data.model.ContactInformation
import com.lanvovo.android.contacts.data.model.toContactInformation
import com.lanvovo.protocol.ContactsProto

internal class ContactClickAdapter(
    private val delegate: (ContactInformation) -> Unit,
) : Function1<ContactsProto.ContactList.Contact, Unit> {
    override fun invoke(contact: ContactsProto.ContactList.Contact) {
        delegate(contact.toContactInformation())
    }
}
