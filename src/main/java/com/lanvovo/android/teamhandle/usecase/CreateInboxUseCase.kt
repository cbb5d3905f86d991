/*
 * Builds a TeamInboxInfo from the caller's arguments and hands it to the repository to create a
 * team. Any exception is reduced to a plain error result, so callers only need to handle
 * CreateTeamResult.
 */
package com.lanvovo.android.teamhandle.usecase

import com.google.protobuf.ByteString
import com.lanvovo.android.teaminbox.models.TeamInboxInfo
import com.lanvovo.android.teaminbox.repository.TeamInboxRepository
import com.lanvovo.android.teaminbox.repository.TeamInboxRepository.CreateTeamResult
import com.lanvovo.protocol.ContactsProto
import javax.inject.Inject
import timber.log.Timber

class CreateInboxUseCase @Inject constructor(
    private val repo: TeamInboxRepository
) {
    /**
     * When left out, avatarData is null and the team allows neither third-party contact nor
     * tele-expertise requests. Only the contacts among invitees are invited.
     */
    suspend operator fun invoke(
        associationId: Int,
        name: String,
        location: String,
        description: String,
        invitees: List<*>,
        avatarData: ByteArray? = null,
        allowThirdPartyContact: Boolean = false,
        allowTeleExpertiseRequest: Boolean = false
    ): CreateTeamResult {
        // Any Exception thrown while building the request or calling createTeam is logged at debug
        // level and becomes CreateTeamResult.Error, so no exception escapes to the caller.
        return try {
            repo.createTeam(
                TeamInboxInfo(
                    associationId = associationId,
                    name = name,
                    location = location,
                    description = description,
                    avatarData = avatarData?.let { ByteString.copyFrom(it) },
                    allowThirdPartyContact = allowThirdPartyContact,
                    allowTeleExpertiseRequest = allowTeleExpertiseRequest,
                    invitees = invitees.filterIsInstance<ContactsProto.ContactList.Contact>()
                )
            )
        } catch (e: Exception) {
            Timber.d(e)
            return CreateTeamResult.Error
        }
    }
}
