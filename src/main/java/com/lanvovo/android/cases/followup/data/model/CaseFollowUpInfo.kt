/*
 * Answers gathered for one case; every answer field is nullable, so each may be absent.
 */
package com.lanvovo.android.cases.followup.data.model

import com.lanvovo.protocol.CasesProto

data class CaseFollowUpInfo(
    val caseId: String,
    val primaryAnswer: CasesProto.CaseFollowUpRequest.ReferralOutcome?,
    val secondaryAnswer: List<KeyValue>?,
    val freeFormAnswer: String?,
)
