/*
 * Builds a GroupContact from a protocol contact-list entry, using contactId as groupId and passing
 * caller-supplied rights and participants through unchanged.
 */
@file:JvmName("GroupContactKt")

package com.lanvovo.android.contacts.data.model

import com.lanvovo.protocol.ContactsProto.ContactList.Contact

fun Contact.toGroupContact(addParticipantRights: Boolean, groupParticipants: List<*>?) : GroupContact {
    return GroupContact(
        contactId,
        name,
        identifierLine,
        avatarUrl,
        contactStatus,
        verificationStatus,
        addParticipantRights,
        groupParticipants
    )
}
