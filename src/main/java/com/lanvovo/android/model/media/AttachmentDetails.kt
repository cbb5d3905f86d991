/*
 * Builds parcelable attachment details, which can travel in a bundle, from a protocol attachment
 * or from a list of attachment files.
 */
package com.lanvovo.android.model.media

import android.os.Bundle
import android.os.Parcelable
import com.lanvovo.protocol.AttachmentsProto.Attachment
import kotlinx.parcelize.Parcelize

/**
 * An attachment to show: its media uri and type, with extras naming where it comes from.
 */
@Parcelize
data class AttachmentDetails(val uri: String, val type: Attachment.Type, val extras: Bundle? = null, val mimeType: String = "", val fileName: String = "", val sizeInKb: Long = 0) : Parcelable

/**
 * Carries the attachment's mime type, name and size; the uri comes from toLanvovoMediaUri.
 */
fun Attachment.toAttachmentDetails(extras: Bundle? = null) = AttachmentDetails(toLanvovoMediaUri(), type, extras, mimeType, name, sizeInKb)

/**
 * Files without a key have no media uri and are left out.
 */
fun List<AttachmentFile>.toAttachmentDetailsList(extras: Bundle?) =
    mapNotNull { file -> file.toLanvovoMediaUri(AttachmentFile.Size.FULL)?.let { AttachmentDetails(it, file.type, extras) } }
