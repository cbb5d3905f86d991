/*
 * Holds a reply that has not been confirmed as sent: its type, sender, case, text, timestamp and
 * mentions, plus a status.
 */
package com.lanvovo.android.cases.data.model

import com.lanvovo.android.cases.ui.util.generateRandomId
import com.lanvovo.android.contacts.data.model.ContactInformation

/**
 * msgId gets a fresh random id for each instance unless one is passed in.
 */
data class PendingReply(
  val type: Type = Type.TEXT,
  val sender: ContactInformation,
  val caseId: String,
  val msgId: String = generateRandomId(),
  val ts: Long,
  val content: String,
  val mentionsList: List<Long> = emptyList(),
  val caseMentionsList: List<CaseHeader> = emptyList(),
  var status: Status = Status.IDLE
) {
  enum class Type {
    TEXT,
    ATTACHMENT,
  }

  /**
   * Status is the only var, so it can be changed on an existing reply.
   */
  enum class Status {
    IDLE,
    SENDING,
    ERROR,
    SUCCESS
  }
}
