/*
 * Parcelable value holding a case's id, title, description and attachment strings; attachments
 * default to an empty list.
 */
package com.lanvovo.android.cases.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DraftTemplate(
    val caseId: String,
    val caseTitle: String,
    val caseDescription: String,
    val attachments: List<String> = emptyList()
) : Parcelable
