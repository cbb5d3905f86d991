/*
 * Converts app-level content (case info, chat messages, attachment files, plain strings) into
 * protobuf message bodies through prepareContentBody, then wraps those bodies in Envelope Payload
 * builders addressed to a Contact. ContentMessage bodies are serialized and encrypted through
 * SecurityRepository, using either the contact's public box key or a patient case key.
 * CallInfoPayload bodies are set directly on the callInfo field and do not pass through
 * encryptMessage. Any other body yields a builder that carries only the recipient fields.
 * Attachments are packed into Attachment protos holding their URLs, symmetric key, type and media
 * metadata. On receipt, preprocessParts adds a text part when a message has no parts but carries
 * rich bubble or call data.
 */
package com.lanvovo.android.protocol.util

import android.text.TextUtils

import com.google.protobuf.ByteString
import com.google.protobuf.MessageLite
import com.lanvovo.android.chat.data.mapper.convertTo
import com.lanvovo.android.chat.data.model.CaseInfo
import com.lanvovo.android.chat.data.model.Message
import com.lanvovo.android.model.media.AttachmentFile
import com.lanvovo.android.security.repository.SecurityRepository
import com.lanvovo.android.util.CollectionUtils
import com.lanvovo.protocol.AttachmentsProto.Attachment
import com.lanvovo.protocol.ContactsProto.ContactList.Contact
import com.lanvovo.protocol.Protos.ContentMessage
import com.lanvovo.protocol.Protos.ContentMessage.Part
import com.lanvovo.protocol.Protos.Envelope.CallInfoPayload
import com.lanvovo.protocol.Protos.Envelope.CallInfoPayload.CallInfoType
import com.lanvovo.protocol.Protos.Envelope.Payload
import com.lanvovo.protocol.Protos.Envelope.RichBubbleData

object PayloadUtils {

    /**
     * Maps the content body object and generates/returns the corresponding PayloadBuilder
     */
    @JvmStatic
    fun getPayloadBuilder(
        securityRepository: SecurityRepository,
        contact: Contact,
        contentBody: Any,
    ): Payload.Builder {
        // Dispatches on the runtime type of the body. For a type other than the two listed, the
        // builder gets only the recipient id and key version, and the body itself is not copied
        // into it.
        return when (contentBody) {
            is ContentMessage -> {
                contentBody.toPayloadBuilder(securityRepository, contact)
            }

            is CallInfoPayload -> {
                contentBody.toPayloadBuilder(contact)
            }

            else -> {
                Payload.newBuilder().apply {
                    recipient = contact.contactId
                    recipientKeyVersion = contact.keyVersion
                }
            }
        }
    }

    /**
     * Uses the same dispatch as getPayloadBuilder, except that ContentMessage bodies are encrypted
     * with caseKey instead of the contact's public box key. Call info and other bodies are handled
     * identically.
     */
    @JvmStatic
    fun getPatientPayloadBuilder(
        securityRepository: SecurityRepository,
        contact: Contact,
        contentBody: Any,
        caseKey: ByteArray,
    ): Payload.Builder {
        return when (contentBody) {
            is ContentMessage -> {
                contentBody.toPatientMessagePayloadBuilder(
                    securityRepository,
                    contact,
                    caseKey,
                )
            }

            is CallInfoPayload -> {
                contentBody.toPayloadBuilder(contact)
            }

            else -> {
                Payload.newBuilder().apply {
                    recipient = contact.contactId
                    recipientKeyVersion = contact.keyVersion
                }
            }
        }
    }

    /**
     * The call info message is stored as-is in the callInfo field, and no encryption call is made.
     */
    @JvmStatic
    fun CallInfoPayload.toPayloadBuilder(
        contact: Contact,
    ): Payload.Builder {
        return Payload.newBuilder().apply {
            callInfo = this@toPayloadBuilder
            recipient = contact.contactId
            recipientKeyVersion = contact.keyVersion
        }
    }

    /**
     * Serializes the message first, encrypts those bytes for the contact's public box key with
     * isPatientCaseEncryption false, and stores both the nonce and the ciphertext in the payload.
     */
    @JvmStatic
    fun ContentMessage.toPayloadBuilder(
        securityRepository: SecurityRepository,
        contact: Contact,
    ): Payload.Builder {
        val data = toByteArray()
        return Payload.newBuilder().apply {
            val encryptedMessage = securityRepository.encryptMessage(
                data,
                contact.publicBoxKey.toByteArray(),
                isPatientCaseEncryption = false,
            )
            // ByteString.copyFrom copies the arrays, so later changes to encryptedMessage's arrays
            // do not reach the payload.
            nonce = ByteString.copyFrom(encryptedMessage.nonce)
            payload = ByteString.copyFrom(encryptedMessage.cipherText)
            recipient = contact.contactId
            recipientKeyVersion = contact.keyVersion
        }
    }

    /**
     * Mirrors toPayloadBuilder, but the key is the shared caseKey and the flag is true. The
     * contact only supplies the addressing fields.
     */
    @JvmStatic
    fun ContentMessage.toPatientMessagePayloadBuilder(
        securityRepository: SecurityRepository,
        contact: Contact,
        caseKey: ByteArray,
    ): Payload.Builder {
        val data = toByteArray()
        return Payload.newBuilder().apply {
            val encryptedMessage = securityRepository.encryptMessage(
                data,
                caseKey,
                isPatientCaseEncryption = true,
            )
            nonce = ByteString.copyFrom(encryptedMessage.nonce)
            payload = ByteString.copyFrom(encryptedMessage.cipherText)
            recipient = contact.contactId
            recipientKeyVersion = contact.keyVersion
        }
    }

    /**
     * Returns a ContentMessage for CaseInfo, AttachmentFile and String input. For a Message it
     * returns whatever convertTo gives, or a built CallInfoPayload. Any other input throws
     * IllegalArgumentException.
     */
    @JvmStatic
    fun prepareContentBody(content: Any): Any {
        return when (content) {
            is CaseInfo -> {
                ContentMessage.newBuilder().apply {
                    val description = content.description

                    val title = content.title
                    // TextUtils.isEmpty is true for null, so a null title never reaches the
                    // protobuf setter.
                    this.title = if (TextUtils.isEmpty(title)) "" else title

                    // pack up the attachment
                    val attachmentFiles = content.attachmentFiles
                    // The attachment part is always added before the text part. For example, a
                    // case with two files and description "x" gives parts [group of 2 attachments,
                    // text "x"]. A case with neither gives an empty parts list.
                    val mediaParts = mutableListOf<Part>()
                    if (!attachmentFiles.isNullOrEmpty()) {
                        mediaParts.add(
                            Part.newBuilder().apply {
                                setAttachment(
                                    Part.AttachmentGroup.newBuilder().apply {
                                        // packAttachments returns null only for an empty list,
                                        // which the check above already excludes.
                                        addAllAttachments(packAttachments(attachmentFiles))
                                    }.build(),
                                )
                            }.build(),
                        )
                    }
                    if (!TextUtils.isEmpty(description)) {
                        mediaParts.add(
                            Part.newBuilder().apply {
                                text = description
                            }.build(),
                        )
                    }
                    addAllParts(mediaParts)
                }.build()
            }

            is Message -> {
                when {
                    // Rich bubble data takes priority, so when both fields are set the call info
                    // is ignored.
                    content.richBubbleData != null -> {
                        content.richBubbleData.convertTo()
                    }

                    content.callInfoPayload != null -> {
                        content.callInfoPayload.convertTo()
                    }

                    else -> {
                        // With neither field set, the message becomes a CALL_ENDED call info. Its
                        // title, when non-null, is used as the video room id.
                        CallInfoPayload.newBuilder().apply {
                            content.title?.let {
                                videoRoomId = it
                            }
                            type = CallInfoType.CALL_ENDED
                        }.build()
                    }
                }
            }

            is AttachmentFile -> {
                ContentMessage.newBuilder().apply {
                    val attachment = Part.AttachmentGroup.newBuilder().apply {
                        // The single-file overload yields exactly one Attachment, so the group
                        // holds one entry.
                        addAllAttachments(packAttachments(content))
                    }.build()
                    val part = Part.newBuilder().apply {
                        setAttachment(attachment)
                    }
                    addParts(part.build())
                }.build()
            }

            is String -> {
                val part = Part.newBuilder().apply {
                    text = content
                }.build()
                ContentMessage.newBuilder().apply {
                    addParts(part)
                }.build()
            }

            else -> throw IllegalArgumentException("Unrecognized content type for object: $content")
        }
    }

    /**
     * Wraps the one file in a list to reuse the list overload. Because that list is never empty,
     * this overload never returns null.
     */
    fun packAttachments(attachmentFile: AttachmentFile): List<Attachment>? {
        val attachmentFileList =
            ArrayList<AttachmentFile>().also { it.add(attachmentFile) }
        return packAttachments(attachmentFileList)
    }

    /**
     * Returns null when CollectionUtils.isEmpty reports the list empty. Otherwise it returns one
     * Attachment per file, in input order.
     */
    fun packAttachments(attachmentFiles: List<AttachmentFile>): List<Attachment>? {
        return if (!CollectionUtils.isEmpty(attachmentFiles)) {
            val attachments = ArrayList<Attachment>()
            for (i in attachmentFiles.indices) {
                val attachmentFile = attachmentFiles[i]
                val attachmentType = attachmentFile.type
                Attachment.newBuilder().apply {
                    addAllAttachmentUrls(attachmentFile.urls.asList())
                    symmetricKey = ByteString.copyFrom(attachmentFile.symmetricKey)
                    type = attachmentType
                    mimeType = attachmentFile.mediaMetadata.mimeType
                    // Size and name are set only when present, so absent values leave the proto
                    // defaults in place.
                    attachmentFile.mediaMetadata.sizeInKb?.let {
                        sizeInKb = it
                    }
                    if (!TextUtils.isEmpty(attachmentFile.mediaMetadata.name)) name =
                        attachmentFile.mediaMetadata.name
                }.build().also { attachments.add(it) }
            }
            attachments
        } else {
            null
        }
    }

    /** Preprocess parts and extract rich bubble data, calling model fields as text */
    @JvmStatic
    fun preprocessParts(
        parts: List<Part>?,
        extra: MessageLite? = null,
    ): List<Part>? {
        // If parts is null or empty, a RichBubbleData extra gives a single text part with the
        // bubble content, and a CallInfoPayload extra gives a single text part of one space.
        // Otherwise null or empty parts are returned unchanged. Non-empty parts are always
        // returned as-is, and extra is ignored.
        return if (parts.isNullOrEmpty()) {
            // Empty parts can happen with rich bubbles and calling, we have to build the text part
            when (extra) {
                is RichBubbleData -> {
                    Part.newBuilder()
                        .setText(extra.content)
                        .build()
                        .let(::listOf)
                }

                is CallInfoPayload -> {
                    Part.newBuilder()
                        .setText(" ")
                        .build()
                        .let(::listOf)
                }

                else -> {
                    parts
                }
            }
        } else {
            parts
        }
    }
}
