/*
 * A flat value holding a group's identity, statuses, whether participants may be added, and an
 * untyped, nullable participant list.
 */
package com.lanvovo.android.contacts.data.model

import com.lanvovo.protocol.ContactsProto.ContactList.Contact
import com.lanvovo.protocol.ContactsProto.User.Profile.VerificationStatus

data class GroupContact(
    val groupId: Long,
    val name: String,
    val identifierLine: String?,
    val avatarUrl: String?,
    val contactStatus: Contact.ContactStatus,
    val verificationStatus: VerificationStatus,
    val addParticipantRights: Boolean,
    val groupParticipants: List<*>?
)
