/*
 * Parcelable follow-up prompt for a case: whether to show it, the secondary question and its
 * options.
 */
package com.lanvovo.android.cases.followup.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CaseFollowUp(
    val displayFollowup: Boolean,
    val secondaryQuestion: String,
    val secondaryOptions: List<KeyValue>,
) : Parcelable
