/*
 * Parcelable named group of share targets, where targets defaults to an empty list.
 */
package com.lanvovo.android.cases.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TargetSection(
    val sectionName: String,
    val targets: List<ShareCaseTarget> = emptyList()
) : Parcelable
