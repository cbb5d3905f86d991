/*
 * Contract for sending a verification result to the server and reporting success as a Boolean.
 */
package com.lanvovo.android.profile.verification.data.repository

import com.lanvovo.protocol.Protos

interface VerificationRemoteRepository {
    suspend fun postResults(workflowId: String?, state: Protos.Verification.IxsafenResult.ResultState?, willDoMedicalVerification: Boolean): Boolean
}
