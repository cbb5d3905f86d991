/*
 * Suspend call that loads contacts of the given types through contactDao.loadContactsFromDatabase,
 * passing the type list unchanged.
 */
package com.lanvovo.android.repository

import com.lanvovo.protocol.ContactsProto.ContactList.Contact
import com.lanvovo.protocol.ContactsProto

internal class RetrieveContactsBlock(
    private val repository: ContactRepository,
    private val contactTypes: List<ContactsProto.ContactList.Contact.ContactType>,
) : suspend () -> List<Contact> {
    override suspend operator fun invoke(): List<Contact> =
        repository.contactDao.loadContactsFromDatabase(contactTypes)
}
