/*
 * Converts attachment data between the protobuf Attachment, the upload response, and the app's
 * AttachmentFile and MediaMetadata, and maps attachment types to storage names, MIME types and
 * file extensions. Each conversion copies name, MIME type, size, URLs and symmetric key field by
 * field. An Attachment can also be serialized into an internal URI string.
 */
package com.lanvovo.android.model.media

import android.util.Base64
import com.google.protobuf.ByteString
import com.lanvovo.android.media.util.MetadataUtils
import com.lanvovo.android.model.MessagePartStatus
import com.lanvovo.android.protocol.util.toProtoByteString
import com.lanvovo.android.util.AttachmentUtils
import com.lanvovo.protocol.AttachmentsProto.Attachment
import com.lanvovo.protocol.AttachmentsProto.Attachment.Type
import com.lanvovo.protocol.AttachmentsProto.AttachmentUpload

fun AttachmentFile.toAttachment(): Attachment =
    Attachment.newBuilder()
        .apply {
            // URLs are added only when present, while type, name and MIME type are always set and
            // a missing size becomes 0.
            urls?.let {
                addAllAttachmentUrls(it.asList())
            }
            type = this@toAttachment.type
            mimeType = this@toAttachment.mediaMetadata.mimeType
            name = this@toAttachment.mediaMetadata.name
            sizeInKb = this@toAttachment.mediaMetadata.sizeInKb ?: 0L
            // The key is set only when the file has one; otherwise the builder's key field is left
            // unset.
            this@toAttachment.symmetricKey?.let {
                symmetricKey = it.toProtoByteString()
            }
        }.build()

fun AttachmentUpload.Response.toAttachment(mediaMetadata: MediaMetadata, symmetricKey: ByteArray) =
    Attachment.newBuilder().apply {
        addAllAttachmentUrls(this@toAttachment.attachmentUrlsList)
        mimeType = mediaMetadata.mimeType
        name = mediaMetadata.name
        // sizeInKbRaw turns a null size into 0, the same as the elvis default in the
        // AttachmentFile conversion above.
        sizeInKb = mediaMetadata.sizeInKbRaw
        this.symmetricKey = symmetricKey.toProtoByteString()
        type = mediaMetadata.mediaType
    }.build()

fun AttachmentUpload.Response.toAttachmentFile(mediaMetadata: MediaMetadata, symmetricKey: ByteArray): AttachmentFile {
    // The response's attachment id becomes the file id, and the status is always NORMAL.
    return AttachmentFile(attachmentId, mediaMetadata, MessagePartStatus.NORMAL, symmetricKey, this.attachmentUrlsList, null)
}

fun Attachment.toAttachmentFile(): AttachmentFile {
    val metadata = MediaMetadata(
        type, name, mimeType, sizeInKb
    )
    // The proto carries no id or status, so both stay null; the proto's size is never null, so
    // sizeInKb is always set here.
    return AttachmentFile(null, metadata, null, symmetricKey.toByteArray(), attachmentUrlsList, null)
}

fun Attachment.toLanvovoMediaUri(size: AttachmentFile.Size = AttachmentFile.Size.FULL, forceRedownload: Boolean = false) : String {
    // The URI holds the size's ordinal, the URI type's ordinal and the whole Attachment serialized
    // to Base64 without line breaks. Reordering either enum therefore changes every URI built
    // here.
    var uri = "internal://lanvovo.com/${size.ordinal}/${AttachmentUtils.UriType.ATTACHMENT.ordinal}/${
        Base64.encodeToString(this.toByteArray(), Base64.NO_WRAP)
    }"
    // MetadataUtils rewrites the URI only when a redownload is requested.
    if (forceRedownload){
        uri = MetadataUtils.forceDownloadUri(uri)
    }
    return uri
}

/**
 * Returns null when the file has no symmetric key. Only URLs, type and key go into the encoded
 * Attachment, so this URI differs from one built from a full Attachment that carries name, MIME
 * type and size.
 */
fun AttachmentFile.toLanvovoMediaUri(size: AttachmentFile.Size): String? =
    symmetricKey?.let { key ->
        Attachment.newBuilder()
            .addAllAttachmentUrls(this.urls.asList())
            .setType(this.type)
            .setSymmetricKey(ByteString.copyFrom(key))
            .build()
            .toLanvovoMediaUri(size)
    }

/**
 * The five listed types map to their constant names; any other type, such as VIDEO_HLS or
 * UNRECOGNIZED, throws.
 */
fun Type.getDatabaseFriendlyName() = when (this) {
    Type.IMAGE -> "IMAGE"
    Type.VIDEO -> "VIDEO"
    Type.PDF -> "PDF"
    Type.AUDIO -> "AUDIO"
    Type.REFERENCE -> "REFERENCE"
    else -> throw IllegalArgumentException("$this is not persistable")
}

fun Type.isPersistable() =
    this != Type.VIDEO_HLS && this != Type.UNRECOGNIZED

/**
 * No fallback is passed, so unmapped types give null.
 */
fun Type.getDefaultMimeType() = toMimeType()

/**
 * REFERENCE, VIDEO_HLS and any other unlisted type give null.
 */
fun Type.getDefaultExtension() = when (this) {
        Type.IMAGE -> "jpg"
        Type.VIDEO -> "mp4"
        Type.PDF -> "pdf"
        Type.AUDIO -> "m4a"
        else -> null
   }


/**
 * Returns a mime type of specified type
 */
fun Type.toMimeType(defaultType: String? = null) =
    when (this) {
        // Unlisted types, for example REFERENCE and UNRECOGNIZED, return defaultType, which is
        // null unless a caller supplies one.
        Type.IMAGE -> "image/jpeg"
        Type.VIDEO -> "video/mp4"
        Type.PDF -> "application/pdf"
        Type.AUDIO -> "audio/aac"
        Type.VIDEO_HLS -> "application/vnd.apple.mpegurl"
        else -> defaultType
    }
