/*
 * Parcelable pair of an option's key and its text.
 */
package com.lanvovo.android.cases.followup.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class KeyValue(
    val key: String,
    val text: String,
): Parcelable
