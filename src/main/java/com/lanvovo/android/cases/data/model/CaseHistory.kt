/*
 * Holds one page of a case's messages with the identifier of the next page.
 */
package com.lanvovo.android.cases.data.model

data class CaseHistory(
    val caseId: String,
    val pageId: String,
    val nextPage: String,
    val messages: List<CaseMessage>
)
