/*
 * Reads whether the shared-inbox onboarding was shown; a read failure is reported as false.
 */
package com.lanvovo.android.teamhandle.usecase

import com.lanvovo.android.teaminbox.repository.TeamInboxRepository
import javax.inject.Inject
import timber.log.Timber

class GetOnboardingShownUseCase @Inject constructor(
    private val teamInboxRepository: TeamInboxRepository
) {
    operator fun invoke() : Boolean {
        return try {
            // This inner return exits invoke directly, and any exception it throws is still caught
            // below.
            return teamInboxRepository.sharedInboxOnboardingShown
        } catch (e: Exception) {
            Timber.d(e)
            false
        }
    }
}
