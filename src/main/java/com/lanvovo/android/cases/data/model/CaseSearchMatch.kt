/*
 * Data holder tying one message's text, timestamp and sender to its case and header.
 */
package com.lanvovo.android.cases.data.model

data class CaseSearchMatch(
    val caseId: String,
    val msgId: String,
    val caseTitle: String,
    val text: String,
    val ts: Long,
    val senderName: String,
    val caseHeader: CaseHeader
)
