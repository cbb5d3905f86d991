/*
 * Maps server protocol team data and team-enabled associations into the result types of team
 * creation and association retrieval.
 */
package com.lanvovo.android.teaminbox.models

import com.lanvovo.android.data.model.TeamEnabledAssociation
import com.lanvovo.android.data.model.UserProfileInfo
import com.lanvovo.android.security.model.toEncryptedKeyInfo
import com.lanvovo.android.teamhandle.usecase.RetrieveAssociationUseCase
import com.lanvovo.android.teaminbox.repository.TeamInboxRepository
import com.lanvovo.protocol.TeamsProto

/**
 * Builds the active creation result from a server team profile, converting each key with
 * toEncryptedKeyInfo and passing the members through.
 */
fun TeamsProto.TeamProfile.convertTo() =
    TeamInboxRepository.CreateTeamResult.Active(
        associationId,
        associationName,
        teamId,
        teamName,
        location,
        description,
        avatarUrl,
        keysList?.map { it.toEncryptedKeyInfo() },
        membersList
    )

/**
 * Builds an active association result from the association name and the given user only; the two
 * text fields are empty and both flags are false.
 */
fun TeamEnabledAssociation.convertTo(localUser: UserProfileInfo) = RetrieveAssociationUseCase.RetrieveAssociationResult.Active(
    associationName,
    "",
    "",
    admin = false,
    hideFromSpaces = false,
    localUser = localUser
)
