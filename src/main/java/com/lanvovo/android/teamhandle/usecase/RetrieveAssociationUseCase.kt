/*
 * Finds the association matching an id in the user's profile and turns it into a
 * RetrieveAssociationResult. Every failure becomes Error instead of being thrown.
 */
package com.lanvovo.android.teamhandle.usecase

import com.lanvovo.android.data.model.UserProfileInfo
import com.lanvovo.android.profile.repository.ProfileRepository
import com.lanvovo.android.teaminbox.models.convertTo
import javax.inject.Inject
import timber.log.Timber

class RetrieveAssociationUseCase @Inject constructor(
    private val repo: ProfileRepository
) {

    sealed class RetrieveAssociationResult {
        data class Active(
            val name: String,
            val logo: String,
            val logoBgColour: String,
            val admin: Boolean,
            val hideFromSpaces: Boolean,
            val localUser: UserProfileInfo
        ) : RetrieveAssociationResult()
        data class Error(val msg: String?) : RetrieveAssociationResult()
    }

    suspend operator fun invoke(id: Int): RetrieveAssociationResult {
        return try {
            // The cached call is tried first; only a null result triggers the second call with
            // true.
            var userProfile = repo.retrieveUserProfile()
            if (userProfile == null)
                userProfile = repo.retrieveUserProfile(true)
            // Either a missing profile or no teamCreationAllowedFor entry with this id ends up as
            // Error("Required value was null.") via the catch below.
            return userProfile?.teamCreationAllowedFor?.find { it.associationId == id }
                ?.convertTo(userProfile)
                ?: throw IllegalArgumentException("Required value was null.")

        } catch (exception: Exception) {
            Timber.d(exception)
            RetrieveAssociationResult.Error(exception.message)
        }
    }
}
