/*
 * Marks the shared-inbox onboarding as shown; a failure is only logged.
 */
package com.lanvovo.android.teamhandle.usecase

import com.lanvovo.android.teaminbox.repository.TeamInboxRepository
import javax.inject.Inject
import timber.log.Timber

class SetOnboardingShownUseCase @Inject constructor(
    private val teamInboxRepository: TeamInboxRepository
) {
    operator fun invoke() {
        // Callers get no signal if saving fails, so the onboarding may show again.
        return try {
            teamInboxRepository.setSharedInboxOnboardingShown()
        } catch (e: Exception) {
            Timber.d(e)
        }
    }
}
