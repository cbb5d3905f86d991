/*
 * Holds the values for a new team inbox, which createTeam copies into its request; createTeam adds
 * the creating user's contact to the invitees.
 */
package com.lanvovo.android.teaminbox.models

import com.google.protobuf.ByteString
import com.lanvovo.protocol.ContactsProto

data class TeamInboxInfo(
    val associationId: Int,
    val name: String,
    val location: String,
    val description: String,
    val avatarData: ByteString?,
    val allowThirdPartyContact: Boolean,
    val allowTeleExpertiseRequest: Boolean,
    val invitees: kotlin.collections.List<ContactsProto.ContactList.Contact>
)
