/*
 * Maps protocol attachment types onto the conversation list's MediaType.
 */
@file:JvmName("ConversationKt")

package com.lanvovo.android.chat.data.model

import com.lanvovo.protocol.AttachmentsProto

/**
 * A null receiver or any unlisted protocol type returns null; MediaType.CASE has no attachment
 * counterpart and is never produced here.
 */
fun AttachmentsProto.Attachment.Type?.toMediaType(): Conversation.MediaType? {
    return when (this) {
        AttachmentsProto.Attachment.Type.IMAGE -> Conversation.MediaType.IMAGE
        AttachmentsProto.Attachment.Type.VIDEO -> Conversation.MediaType.VIDEO
        AttachmentsProto.Attachment.Type.PDF -> Conversation.MediaType.PDF
        AttachmentsProto.Attachment.Type.AUDIO -> Conversation.MediaType.AUDIO
        AttachmentsProto.Attachment.Type.REFERENCE -> Conversation.MediaType.REFERENCE
        else -> null
    }
}
