/*
 * Holds a profile screen's state in one value; every field has a default, so ProfileUiState() is
 * an empty state, and fields change through copy() except lastUserProfileInfo, a var.
 */
package com.lanvovo.android.profile.user.viewmodel

import com.lanvovo.android.data.model.UserProfileInfo
import com.lanvovo.android.unavailability.data.model.UnavailabilitySetting
import com.lanvovo.protocol.Protos

data class ProfileUiState(
    var lastUserProfileInfo: UserProfileInfo? = null,
    val mediaAttachments: List<Any> = listOf(),
    val startResponseResult: Protos.Verification.StartResponse? = null,
    val bottomSheetVisibility: Boolean = false,
    val associations: List<Any>? = null,
    val invalidEmailConfirmedSet: Set<Any> = setOf(),
    val unavailabilitySetting: UnavailabilitySetting = UnavailabilitySetting()
)
