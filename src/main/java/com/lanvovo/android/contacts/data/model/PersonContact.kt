/*
 * Pairs a Person with a contact record; equality and hashing use only the contact id, so two
 * instances with the same id match whatever their person.
 */
package com.lanvovo.android.contacts.data.model

import androidx.core.app.Person
import com.lanvovo.protocol.ContactsProto

class PersonContact(val person: Person, val contact: ContactsProto.ContactList.Contact) {
    val id = contact.contactId
    val name: String = contact.name

    /**
     * Any object that is not a PersonContact goes to identity comparison, so it is never equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is PersonContact) {
            return id == other.id
        }
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "PersonContact(person=$person, contact=$contact)"
    }
}
