/*
 * Adds a group check and a conversion from a protocol contact-list entry to ContactInformation.
 * JvmName makes Java see these as static methods of ContactInformationKt.
 */
@file:JvmName("ContactInformationKt")

package com.lanvovo.android.contacts.data.model

import com.lanvovo.android.contacts.data.mapper.toContactInformationType
import com.lanvovo.protocol.ContactsProto
import com.lanvovo.protocol.ContactsProto.ContactList.Contact

fun ContactInformation.isGroup() : Boolean {
    return type == ContactsProto.ContactInformation.ContactInformationType.GROUP
}

/**
 * The single avatar URL becomes a one-element array, location is set to empty, and the type is
 * mapped through toContactInformationType.
 */
fun Contact.toContactInformation(): ContactInformation {
    return ContactInformation(
        contactId = contactId,
        name = name,
        type = type.toContactInformationType(),
        identifierLine = identifierLine,
        avatarUrls = arrayOf(avatarUrl),
        verificationStatus = verificationStatus,
        location = "",
        lastSeenTs = lastSeen,
        publicBoxKey = publicBoxKey?.toByteArray(),
        keyVersion = keyVersion
    )
}
