/*
 * Returns adjusted copies of MediaMetadata.
 */
@file:JvmName("MediaMetadataKt")

package com.lanvovo.android.model.media

import android.text.TextUtils
import com.lanvovo.android.util.AttachmentUtils
import com.lanvovo.protocol.AttachmentsProto.Attachment.Type

/**
 * An empty name is replaced by the type's default name; when fileSize is given, an existing size
 * is kept and only a missing one is computed from fileSize.
 */
fun MediaMetadata.ensureMetadataSet(fileSize: Long? = null) =
        copy(name = if (TextUtils.isEmpty(name)) AttachmentUtils.getDefaultName(mediaType)!! else name,
                sizeInKb = fileSize?.let { sizeInKb ?: AttachmentUtils.calculateRefFileSizeInKb(fileSize) })

/**
 * Only the type changes to REFERENCE; the name, MIME type and size are kept.
 */
fun MediaMetadata.toReferenceMediaMetaData(): MediaMetadata {
    return copy(mediaType = Type.REFERENCE)
}
