/*
 * Pairs an optional country with a verification type as one immutable value.
 */
package com.lanvovo.android.profile.verification.viewmodel.models

import com.lanvovo.android.data.model.Country

data class VerificationCountryRowInfo(
        val country: Country?,
        val verificationType: VerificationType
)
