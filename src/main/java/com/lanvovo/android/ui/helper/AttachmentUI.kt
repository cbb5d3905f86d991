/*
 * Pairs an optional protocol attachment type with its optional string data.
 */
package com.lanvovo.android.ui.helper

import com.lanvovo.protocol.AttachmentsProto

data class AttachmentUI(
    val type: AttachmentsProto.Attachment.Type? = null,
    val data: String? = null
)
