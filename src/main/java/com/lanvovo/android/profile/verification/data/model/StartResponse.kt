/*
 * Parcelable reply that opens a verification, giving the flow to use, the team id, optional
 * ixsafen SDK token and workflow run id, and country choices.
 */
package com.lanvovo.android.profile.verification.data.model

import android.os.Parcelable
import com.lanvovo.protocol.Protos
import kotlinx.parcelize.Parcelize

@Parcelize
data class StartResponse(
        val useFlow: Protos.Verification.VerificationFlow,
        val teamLanvovoId: Long,
        val ixsafenSdkToken: String?,
        val ixsafenWorkflowRunId: String?,
        val defaultCountry: String?,
        val registryCountries: List<RegistryCountry>
) : Parcelable
