/*
 * Immutable data class bundling a case's header, field values, replies, mentionable contacts,
 * follow-up, feedback and access overview, with a last-read timestamp and flags for read-only
 * mode, case linking and a knowledge-base intro.
 */
package com.lanvovo.android.cases.data.model

import com.lanvovo.android.cases.accessoverview.data.model.CaseAccessOverview
import com.lanvovo.android.cases.followup.data.model.CaseFollowUp
import com.lanvovo.android.contacts.data.model.ContactInformation

data class CaseViewResponse(
    val caseHeader: CaseHeader,
    val caseFields: List<CaseFieldValue>,
    val replies: CaseHistory,
    val mentionable: List<ContactInformation>,
    val readOnly: Boolean,
    val lastReadTs: Long,
    val followUp: CaseFollowUp,
    val feedbackCard: CaseFeedback,
    val caseAccessOverview: CaseAccessOverview,
    val allowCaseLinking: Boolean,
    val showKnowledgeBaseIntro: Boolean
)
