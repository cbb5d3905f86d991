/*
 * Maps team profile messages from ContactsProto onto the app's plain data classes, copying each
 * field one to one.
 */
package com.lanvovo.android.data.model

import com.lanvovo.android.contacts.data.mapper.convertTo
import com.lanvovo.protocol.ContactsProto

fun ContactsProto.User.Profile.TeamEnabledAssociation.convertTo(): TeamEnabledAssociation {
    return TeamEnabledAssociation(
        associationId = this.associationId,
        associationName = this.associationName,
    )
}

/**
 * Members are each converted through the imported convertTo mapper, while admins are assigned the
 * proto list as it is, without mapping.
 */
fun ContactsProto.User.Profile.TeamView.convertTo(): TeamView {
    return TeamView(
        associationId = this.associationId,
        associationName = this.associationName,
        teamId = this.teamId,
        name = this.name,
        location = this.location,
        description = this.description,
        avatarUrl = this.avatarUrl,
        allowThirdPartyContact = this.allowThirdPartyContact,
        allowTeleExpertiseRequest = this.allowTeleExpertiseRequest,
        members = this.membersList.map { it.convertTo() },
        admins = this.adminsList
    )
}
