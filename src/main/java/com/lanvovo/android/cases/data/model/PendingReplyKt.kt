/*
 * Turns a pending reply into a CaseMessage, mapping type to the protocol enum and content to text.
 */
@file:JvmName("PendingReplyKt")

package com.lanvovo.android.cases.data.model

import com.lanvovo.protocol.CasesProto

fun PendingReply.toCaseMessage(): CaseMessage {
  val caseMessageType =
    when (type) {
      PendingReply.Type.TEXT -> CasesProto.CaseMessage.CaseMessageType.TEXT
      PendingReply.Type.ATTACHMENT -> CasesProto.CaseMessage.CaseMessageType.ATTACHMENT
    }
  return CaseMessage(
    msgId = msgId,
    caseId = caseId,
    sender = sender,
    type = caseMessageType,
    ts = ts,
    text = content,
    mentions = mentionsList,
    caseMentions = caseMentionsList
  )
}
