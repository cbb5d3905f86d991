/*
 * Builds a document-picker intent filtered by attachment type.
 */
package com.lanvovo.android.media.util

import android.content.Intent
import com.lanvovo.protocol.AttachmentsProto.Attachment.Type

object FileAccessUtils {

    /**
     * Builds an intent for picking files.
     * @param type
     * null picks all types
     * @return intent
     */
    fun preparePickFromGalleryIntent(type: Type?, multiple: Boolean = false): Intent {

        val intent = Intent()

        // Only IMAGE, VIDEO, PDF and AUDIO are accepted, and any other Type throws
        // IllegalArgumentException. AUDIO is limited to audio/aac.
        when (type) {
            null -> intent.type = "*/*"
            Type.IMAGE -> intent.type = "image/*"
            Type.VIDEO -> intent.type = "video/*"
            Type.PDF -> intent.type = "application/pdf"
            Type.AUDIO -> intent.type = "audio/aac"
            else -> throw IllegalArgumentException("Unsupported media type: $type")
        }

        // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE opens the system document picker and limits
        // results to content that can be opened as a stream.
        intent.action = Intent.ACTION_OPEN_DOCUMENT
        intent.addCategory(Intent.CATEGORY_OPENABLE)

        // The extra is added only on request, so the default picks a single file.
        if (multiple) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        }

        return intent
    }
}
