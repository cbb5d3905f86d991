/*
 * Builds a system document-picker intent that is filtered by media type and can optionally allow
 * several files to be picked.
 */
package com.lanvovo.nucleus.android.media.util

import android.content.Intent

import com.lanvovo.nucleus.android.media.MediaType

object FileAccessUtils {

    fun preparePickFromGalleryIntent(type: MediaType?, acceptMultiple: Boolean = false) = Intent()
            .also {
                if (type != null) {
                    // Maps each supported type to one MIME filter; any other MediaType throws
                    // IllegalArgumentException before the intent is returned.
                    when (type) {
                        MediaType.IMAGE -> it.type = "image/*"
                        MediaType.VIDEO -> it.type = "video/*"
                        MediaType.PDF -> it.type = "application/pdf"
                        MediaType.AUDIO -> it.type = "audio/aac"
                        else -> throw IllegalArgumentException("Unsupported media type: $type")
                    }
                } else {
                    // A null type means no filter, so any openable file can be picked.
                    it.type = "*/*"
                }
            }
            .also { it.action = Intent.ACTION_OPEN_DOCUMENT }
            .also { it.addCategory(Intent.CATEGORY_OPENABLE) }
            .also { if (acceptMultiple) it.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true) }
}
