/*
 * Titled group of case headers in which every field has a default, so Entries() gives an empty
 * group.
 */
package com.lanvovo.android.cases.data.model

data class Entries(
    val entriesTitle: String = "",
    val entriesContext: String = "",
    val caseHeaderList: List<CaseHeader> = emptyList()
)
