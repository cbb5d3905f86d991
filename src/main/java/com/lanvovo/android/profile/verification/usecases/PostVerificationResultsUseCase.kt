/*
 * Forwards a verification result state and success flag to
 * VerificationRemoteRepository.postResults and returns its Boolean unchanged; verificationId moves
 * from last to first argument.
 */
package com.lanvovo.android.profile.verification.usecases

import com.lanvovo.android.profile.verification.data.repository.VerificationRemoteRepository
import com.lanvovo.protocol.Protos
import javax.inject.Inject

class PostVerificationResultsUseCase @Inject constructor(
    private val verificationRemoteRepository: VerificationRemoteRepository,
) {

    suspend operator fun invoke(
        state: Protos.Verification.IxsafenResult.ResultState,
        isSuccessful: Boolean,
        verificationId: String
    ): Boolean {
        return verificationRemoteRepository.postResults(verificationId, state, isSuccessful)
    }
}
