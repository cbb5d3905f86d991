package com.lanvovo.android.persistence.db.dao.helper

import android.database.Cursor
import com.lanvovo.android.persistence.db.util.ContactCursorRowReaderCallback
import com.lanvovo.android.persistence.db.util.CursorRowReaderCallback
import com.lanvovo.protocol.ContactsProto.ContactList.Contact
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap
import javax.inject.Inject

/**
 * Reading rows through this helper also fills the shared in-memory contact cache, so every query
 * result updates what findById sees.
 */
class ContactDaoHelper @Inject constructor() {

    private val defaultCursorRowReaderCallback: CursorRowReaderCallback = ContactCursorRowReaderCallback()

    // Thread safe in-memory storage for currently loaded contacts
    private val contactMap: ConcurrentMap<Long, Contact> = ConcurrentHashMap()

    fun addContactToMap(contact: Contact) {
        // Keyed by contactId; a later row with the same id replaces the earlier one.
        contactMap[contact.contactId] = contact
    }

    fun removeContactFromMap(contactId: Long) {
        contactMap.remove(contactId)
    }

    fun getContactsMemorySnapshot(): List<Contact> {
        // Copies the values into a new list so callers can iterate while other threads change the
        // map.
        return ArrayList(contactMap.values)
    }

    fun findById(contactId: Long): Contact? {
        return contactMap[contactId]
    }

    /**
     * Performs an in-memory lookup of contacts by patient case ID.
     *
     * @param patientCaseId The patient case ID to search for
     * @return The contact with the matching patient case ID, or null if not found
     */
    fun findByPatientCaseId(patientCaseId: String): Contact? {
        // Linear scan over all cached contacts; if several share the case id, which one is
        // returned depends on map iteration order.
        return contactMap.values.find { it.patientCaseId == patientCaseId }
    }

    fun cursorToContactsResult(
        cursor: Cursor?,
        cursorRowReaderCallback: CursorRowReaderCallback = defaultCursorRowReaderCallback,
    ): List<Contact> {
        val result = mutableListOf<Contact>()
        // A null or empty cursor gives an empty list and leaves the cache unchanged.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                // Null rows are skipped and never cached; a callback returning a non-Contact fails
                // here with a cast exception.
                val contact = cursorRowReaderCallback.readRow(cursor) as Contact?
                if (contact != null) {
                    result.add(contact)
                    addContactToMap(contact)
                }
            } while (cursor.moveToNext())
        }

        return result
    }

}
