/*
 * Returns a contact by id, answering from the repository when it is already known and forceRefresh
 * is off. Otherwise it fetches the contact from contactService, syncs it into the database through
 * contactControl and reads it back.
 */
package com.lanvovo.android.repository

import com.lanvovo.protocol.ContactsProto.ContactList.Contact
import com.lanvovo.android.event.ContactEvent
import timber.log.Timber

internal class RetrieveByIdBlock(
    private val contactId: Long,
    private val forceRefresh: Boolean,
    private val repository: ContactRepository,
    private val notifyOnUpdate: ContactEvent?,
) : suspend () -> Contact? {
    override suspend operator fun invoke(): Contact? {
        // An id of 0 never refers to a contact
        if (contactId == 0L) return null

        if (!forceRefresh &&
            (
                repository.findById(contactId) != null ||
                    repository.contactDao.queryById(contactId) != null
            )
        ) {
            // Looked up again; a row only in contactDao falls through to the network call below.
            repository.findById(contactId)?.let { return it }
        }

        Timber.d("retrieving contact by id: %d, forceRefresh: %b", contactId, forceRefresh)
        // Network or sync failures are only logged, and the method still returns whatever findById
        // holds afterwards, which may be null.
        try {
            val contactService = repository.contactService
            val contactList = contactService.contactById(contactId)
            // If the service returns a null contactList, the sync is skipped.
            contactList?.let { contacts ->
                repository.contactControl.syncContactListOnDatabase(
                    contacts.contactsList,
                    notifyOnUpdate,
                )
            }
        } catch (e: Exception) {
            Timber.d(e, "error retrieving contact by id %d", contactId)
        }

        // The contact is read back through findById rather than taken from the fetched list
        // directly.
        return repository.findById(contactId)
    }
}
