/*
 * Tests the mapping from ContactsProto.ContactInformation to the app's contact model through
 * convertTo, and from ContactType to ContactInformationType. received builds an info with a fixed
 * id and name, plus the given type and avatar list, and converts it, so each test varies only the
 * type and the avatars.
 */
package com.lanvovo.android.contacts

import com.lanvovo.android.contacts.data.mapper.convertTo
import com.lanvovo.android.contacts.data.mapper.toContactInformationType
import com.lanvovo.android.contacts.data.model.isGroup
import com.lanvovo.protocol.ContactsProto
import com.lanvovo.protocol.ContactsProto.ContactInformation.ContactInformationType
import com.lanvovo.protocol.ContactsProto.ContactList.Contact.ContactType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Contact information as the server sends it in search hits and envelopes, turned into the app's model. */
class ContactInformationMappingTest {
    /**
     * The avatars are added in the order given, which sets which one the model keeps.
     */
    private fun received(type: ContactInformationType, vararg avatars: String) = ContactsProto.ContactInformation.newBuilder()
        .setContactId(7).setName("Anna de Vries").setType(type).addAllAvatarUrl(avatars.toList()).build().convertTo()

    @Test
    fun receivedContactKeepsItsIdNameAndFirstAvatar() {
        val anna = received(ContactInformationType.PERSON, "https://a/1", "https://a/2")
        assertEquals(7L, anna.contactId)
        assertEquals("Anna de Vries", anna.name)
        // Of several avatars only the first is kept.
        assertEquals("https://a/1", anna.avatarUrl)
        assertFalse(anna.isGroup())
        assertTrue(received(ContactInformationType.GROUP).isGroup())
    }

    @Test
    fun noAvatarGivesNoAvatarUrl() {
        // An empty avatar list maps to a null avatarUrl.
        assertNull(received(ContactInformationType.PERSON).avatarUrl)
    }

    @Test
    fun onlyContactsAndGroupsKeepTheirKind() {
        assertEquals(ContactInformationType.PERSON, ContactType.CONTACT.toContactInformationType())
        assertEquals(ContactInformationType.GROUP, ContactType.GROUP.toContactInformationType())
        // Any type other than CONTACT and GROUP, such as WALL, maps to OTHER.
        assertEquals(ContactInformationType.OTHER, ContactType.WALL.toContactInformationType())
    }
}
