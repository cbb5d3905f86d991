package com.lanvovo.android.teamhandle.usecase

import com.google.protobuf.ByteString
import com.lanvovo.android.teaminbox.models.TeamInboxInfo
import com.lanvovo.android.teaminbox.repository.TeamInboxRepository
import com.lanvovo.android.teaminbox.repository.TeamInboxRepository.CreateTeamResult
import javax.inject.Inject
import timber.log.Timber

class CreateInboxUseCase @Inject constructor(
    private val repo: TeamInboxRepository
) {
    /**
     * When left out, avatarData is null, and deleteAvatar and openToPublic are false.
     */
    suspend operator fun invoke(
        associationId: Int,
        displayName: String?,
        description: String?,
        inboxMeta: String?,
        memberIds: List<Long>?,
        avatarData: ByteArray? = null,
        deleteAvatar: Boolean = false,
        openToPublic: Boolean = false
    ): CreateTeamResult {
        return try {
            // Avatar bytes are copied into a protobuf ByteString; a null array leaves avatarData
            // null.
            repo.createTeam(
                TeamInboxInfo(
                    associationId = associationId,
                    displayName = displayName,
                    description = description,
                    inboxMeta = inboxMeta,
                    avatarData = avatarData?.let { ByteString.copyFrom(it) },
                    deleteAvatar = deleteAvatar,
                    openToPublic = openToPublic,
                    memberIds = memberIds
                )
            )
        } catch (e: Exception) {
            // Any Exception from building the request or from the repository is logged and becomes
            // CreateTeamResult.Error instead of reaching the caller.
            Timber.d(e)
            return CreateTeamResult.Error
        }
    }
}
