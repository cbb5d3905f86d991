/*
 * Holds the display state of one case and derives its title, description and header attachments
 * from the loosely typed field map once, when the object is built.
 */
package com.lanvovo.android.cases.data.model

import com.lanvovo.android.cases.topicfilter.data.model.TopicInformation
import com.lanvovo.android.contacts.data.model.ContactInformation
import com.lanvovo.android.security.util.ConversionStatus
import com.lanvovo.protocol.AttachmentsProto
import com.lanvovo.protocol.CasesProto

/**
 * caseFieldValues maps each field type to a CaseFieldValue, except HEADER_ATTACHMENT, which maps
 * to a list; the derived properties below rely on this shape.
 */
data class CaseHeader(
    val caseId: String,
    val caseAlias: String,
    val author: ContactInformation,
    val caseFieldValues: Map<CasesProto.CaseFieldValue.CaseFieldType, Any>,
    val createTs: Long,
    val lastActivityTs: Long,
    val topic: List<TopicInformation>,
    val unread: Boolean,
    val unreadReplies: Int,
    val totalReplies: Int,
    val seen: Boolean,
    val editable: Boolean,
    val canBeBookmarked: Boolean,
    val bookmarked: Boolean,
    val conversionStatus: ConversionStatus = ConversionStatus.OKAY,
    val draft: Boolean,
    val deleted: Boolean,
    val deletable: Boolean,
    val reactions: ReactionInfo,
    val avatars: List<ContactInformation>,
    val networkInfo: NetworkInfo
) {
    /**
     * A missing TITLE entry gives an empty title, but an entry that is not a CaseFieldValue makes
     * the cast throw during construction.
     */
    val title: String = (caseFieldValues[CasesProto.CaseFieldValue.CaseFieldType.TITLE] as CaseFieldValue?)?.value ?: ""
    /**
     * Same rule as title, applied to the DESCRIPTION entry.
     */
    val description: String = (caseFieldValues[CasesProto.CaseFieldValue.CaseFieldType.DESCRIPTION] as CaseFieldValue?)?.value ?: ""
    // The header attachment entry holds a list of field values rather than a single one
    val attachment: List<AttachmentsProto.Attachment> =
        (caseFieldValues[CasesProto.CaseFieldValue.CaseFieldType.HEADER_ATTACHMENT] as List<*>?)
        ?.filter { it is CaseFieldValue && it.attachment != null }?.map { (it as CaseFieldValue).attachment!! }?.toList()
        ?: emptyList()
}
