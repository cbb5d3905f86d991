/*
 * Maps a case detail list entry to its adapter view type from the runtime class of its data.
 * Headers, feedback and follow-ups map directly, a String marks the replies header and a Long
 * marks the new replies marker. A Pair holds a CaseMessage as its first element, and that
 * message's conversion status, message type and attachments pick the view. Any other data throws
 * IllegalArgumentException, so callers may pass only the kinds handled here.
 */
package com.lanvovo.android.ui.util

import androidx.core.util.Pair

import com.lanvovo.android.cases.data.model.CaseFeedback
import com.lanvovo.android.cases.data.model.CaseHeader
import com.lanvovo.android.cases.data.model.CaseMessage
import com.lanvovo.android.cases.detail.ui.adapter.CaseDetailAdapter
import com.lanvovo.android.cases.followup.data.model.CaseFollowUp
import com.lanvovo.android.media.WrappedUri
import com.lanvovo.android.model.ItemData
import com.lanvovo.android.security.util.ConversionStatus
import com.lanvovo.protocol.AttachmentsProto
import com.lanvovo.protocol.CasesProto

/**
 * convenience method for finding the right type
 */
fun ItemData.getType(): CaseDetailAdapter.ViewType {
    // return the appropriate type
    return when (val dataItem = data) {
        // Header
        is CaseHeader -> CaseDetailAdapter.ViewType.HEADER
        // Replies Header
        is String -> CaseDetailAdapter.ViewType.REPLIES_HEADER
        // Marker
        is Long -> CaseDetailAdapter.ViewType.NEW_REPLIES_MARKER
        // Feedback
        is CaseFeedback -> CaseDetailAdapter.ViewType.CASE_FEEDBACK
        is CaseFollowUp -> CaseDetailAdapter.ViewType.CASE_FOLLOWUP

        is Pair<*, *> -> {
            // The cast throws if the first element is null or not a CaseMessage.
            val caseMessage = dataItem.first as CaseMessage
            // A failed conversion wins over the message type, so an ERROR message with attachments
            // still gets the error view.
            if (caseMessage.conversionStatus == ConversionStatus.ERROR) {
                CaseDetailAdapter.ViewType.ERROR_UNABLE_TO_DECRYPT
            } else when (val type = caseMessage.type) {
                CasesProto.CaseMessage.CaseMessageType.TEXT -> CaseDetailAdapter.ViewType.TEXT_MESSAGE
                CasesProto.CaseMessage.CaseMessageType.ATTACHMENT -> {
                    // media messages without attachments carry the media uri in their text
                    if (caseMessage.attachment.isEmpty()) {
                        // Here UNRECOGNIZED falls back to the reference view, as does a real
                        // attachment of an unhandled type below.
                        when (val mediaType = WrappedUri.parse(caseMessage.text).mediaType) {
                            AttachmentsProto.Attachment.Type.IMAGE,
                            AttachmentsProto.Attachment.Type.VIDEO,
                            AttachmentsProto.Attachment.Type.PDF -> CaseDetailAdapter.ViewType.MEDIA_MESSAGE
                            AttachmentsProto.Attachment.Type.REFERENCE,
                            AttachmentsProto.Attachment.Type.UNRECOGNIZED -> CaseDetailAdapter.ViewType.REFERENCE_MESSAGE
                            AttachmentsProto.Attachment.Type.AUDIO -> CaseDetailAdapter.ViewType.AUDIO_MESSAGE
                            else -> throw IllegalStateException("Unsupported media type: $type")
                        }
                    } else {
                        // Only the first attachment decides the view when a message has several.
                        when (val mediaType = caseMessage.attachment.first().type) {
                            AttachmentsProto.Attachment.Type.IMAGE,
                            AttachmentsProto.Attachment.Type.VIDEO,
                            AttachmentsProto.Attachment.Type.PDF -> CaseDetailAdapter.ViewType.MEDIA_MESSAGE
                            AttachmentsProto.Attachment.Type.REFERENCE -> CaseDetailAdapter.ViewType.REFERENCE_MESSAGE
                            AttachmentsProto.Attachment.Type.AUDIO -> CaseDetailAdapter.ViewType.AUDIO_MESSAGE
                            else -> CaseDetailAdapter.ViewType.REFERENCE_MESSAGE
                        }
                    }
                }
                CasesProto.CaseMessage.CaseMessageType.SYSTEM -> CaseDetailAdapter.ViewType.SYSTEM_MESSAGE
                else -> throw IllegalArgumentException("Unsupported View Type for $this")
            }
        }
        else -> throw IllegalArgumentException("Unsupported View Type for $this")
    }
}
