/*
 * Builds an ixsafenResult message from the arguments and sends it through the ProfileService the
 * factory supplies. The reply, or any exception along the way, becomes a single Boolean.
 */
package com.lanvovo.android.profile.verification.data.repository

import com.lanvovo.android.ClientServiceFactory
import com.lanvovo.android.profile.service.ProfileService
import com.lanvovo.protocol.Protos
import com.lanvovo.protocol.VerificationKt
import javax.inject.Inject
import timber.log.Timber

class VerificationRemoteRepositoryImpl @Inject constructor(private val clientServiceFactory: ClientServiceFactory) : VerificationRemoteRepository {
    override suspend fun postResults(workflowId: String?, state: Protos.Verification.IxsafenResult.ResultState?, willDoMedicalVerification: Boolean): Boolean {
        Timber.d("postResults() called")
        try {
            val service = clientServiceFactory.getService(ProfileService::class.java)

            val result = VerificationKt.ixsafenResult {
                this.willDoMedicalVerification = willDoMedicalVerification
                // A null state or workflowId makes the !! throw inside the try, so nullable inputs
                // end as false rather than a crash.
                this.state = state!!
                this.workflowRunId = workflowId!!
            }

            val response = service.postIxsafenResults(result)
            Timber.d("returning result of request $response")
            // Only the response's isSuccessful flag is returned. Its body is never read.
            return response.isSuccessful
        } catch (exc: Exception) {
            Timber.d("postResults() failed")
            return false
        }
    }
}
