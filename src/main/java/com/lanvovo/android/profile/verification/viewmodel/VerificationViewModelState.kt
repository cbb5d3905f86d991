/*
 * Holds the view model state; both fields stay null until a start response or a verified result is
 * stored.
 */
package com.lanvovo.android.profile.verification.viewmodel

import com.lanvovo.android.profile.verification.data.model.StartResponse
import com.lanvovo.android.util.Event

data class VerificationViewModelState(
    val startVerificationResponse: StartResponse? = null,
    val ixsafenVerifiedState: Event<Boolean>? = null,
)
