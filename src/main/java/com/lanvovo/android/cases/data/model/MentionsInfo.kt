/*
 * Groups mention ids, case headers and access sections; every list defaults to empty.
 */
package com.lanvovo.android.cases.data.model

import com.lanvovo.android.cases.accessoverview.data.model.CaseAccessSection

data class MentionsInfo(
  val mentions: List<Long> = emptyList(),
  val caseMentions: List<CaseHeader> = emptyList(),
  val specialismMentions: List<CaseAccessSection> = emptyList()
)
