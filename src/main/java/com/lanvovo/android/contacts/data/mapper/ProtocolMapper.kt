/*
 * Converts protocol contact messages into the app's contact model. One function builds a
 * ContactInformation from a protocol ContactInformation message. The other maps a contact-list
 * type onto the information type enum, and ContactInformationKt uses it when building from a list
 * entry.
 */
package com.lanvovo.android.contacts.data.mapper

import com.lanvovo.android.contacts.data.model.ContactInformation
import com.lanvovo.protocol.ContactsProto

fun ContactsProto.ContactInformation.convertTo(): ContactInformation {
    // The repeated avatar list and the key bytes are copied into plain arrays, which the model
    // compares by content.
    return ContactInformation(
        contactId = contactId,
        name = name,
        type = type,
        identifierLine = identifierLine,
        avatarUrls = avatarUrlList.toTypedArray(),
        verificationStatus = verificationStatus,
        location = location,
        lastSeenTs = lastSeenTs,
        publicBoxKey = publicBoxKey.toByteArray(),
        keyVersion = keyVersion
    )
}

/**
 * CONTACT becomes PERSON and GROUP stays GROUP; every other value, WALL included, falls to OTHER.
 */
fun ContactsProto.ContactList.Contact.ContactType.toContactInformationType(): ContactsProto.ContactInformation.ContactInformationType {
    return when (this) {
        ContactsProto.ContactList.Contact.ContactType.CONTACT -> ContactsProto.ContactInformation.ContactInformationType.PERSON
        ContactsProto.ContactList.Contact.ContactType.GROUP -> ContactsProto.ContactInformation.ContactInformationType.GROUP
        else -> ContactsProto.ContactInformation.ContactInformationType.OTHER
    }
}
