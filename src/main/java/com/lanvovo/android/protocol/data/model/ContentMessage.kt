/*
 * Builds protobuf ContentMessage values from plain text or from attachments. The single-argument
 * overloads delegate with a null title. The title field is written only when a title is given, so
 * otherwise it keeps the builder's default.
 */
package com.lanvovo.android.protocol.data.model

import com.lanvovo.android.util.ArrayUtils
import com.lanvovo.protocol.AttachmentsProto
import com.lanvovo.protocol.Protos.ContentMessage

/**
 * Creates ContentMessage from [text]
 */

fun createTextContentMessage(text: String): ContentMessage {
    return createTextContentMessage(null, text)
}


fun createTextContentMessage(title: String?, text: String): ContentMessage {
    val messagePart = ContentMessage.Part.newBuilder()
        .setText(text)
        .build()

    val builder = ContentMessage.newBuilder()

    if (title != null) {
        builder.title = title
    }

    // A text message always has exactly one part holding the text.
    val messageContent: ContentMessage = builder.addParts(messagePart)
        .build()

    return messageContent
}

/**
 * Creates ContentMessage from [attachments]
 */

fun createAttachmentsContentMessage(attachments: Array<AttachmentsProto.Attachment>): ContentMessage {
    return createAttachmentsContentMessage(null, attachments)
}

fun createAttachmentsContentMessage(title: String?, attachments: Array<AttachmentsProto.Attachment>?): ContentMessage {
    val builder = ContentMessage.newBuilder()

    if (title != null) {
        builder.title = title
    }

    // Null attachments give a message with no parts. An empty array still adds one part, holding
    // an empty attachment group.
    if (attachments != null) {
        val attachmentGroup = ContentMessage.Part.AttachmentGroup.newBuilder()
            .addAllAttachments(ArrayUtils.asList(*attachments))
            .build()

        builder.addParts(ContentMessage.Part.newBuilder()
            .setAttachment(attachmentGroup)
            .build())
    }

    return builder.build()
}
