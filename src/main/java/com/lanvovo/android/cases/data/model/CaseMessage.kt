/*
 * Describes one message in a case: its sender, protocol message type and timestamp, with optional
 * text, attachments, user, case and specialism mentions, conversion status and reactions. Only the
 * ids, sender, type and timestamp must be given, and the rest default to empty or neutral values.
 */
package com.lanvovo.android.cases.data.model

import com.lanvovo.android.cases.accessoverview.data.model.CaseAccessSection
import com.lanvovo.android.contacts.data.model.ContactInformation
import com.lanvovo.android.security.util.ConversionStatus
import com.lanvovo.protocol.AttachmentsProto
import com.lanvovo.protocol.CasesProto

data class CaseMessage(
    val msgId: String,
    val caseId: String,
    val sender: ContactInformation,
    val type: CasesProto.CaseMessage.CaseMessageType,
    val ts: Long,
    val text: String = "",
    val attachment: List<AttachmentsProto.Attachment> = emptyList(),
    val mentions: List<Long> = emptyList(),
    val caseMentions: List<CaseHeader> = emptyList(),
    val specialismMentions: List<CaseAccessSection> = emptyList(),
    val conversionStatus: ConversionStatus = ConversionStatus.OKAY,
    val reactions: ReactionInfo = ReactionInfo()
)
