/*
 * Builds Attachment protobuf messages, either as typed samples or by decoding a Base64 payload
 * carried in a URI. @JvmStatic lets Java call these helpers as static methods. The String overload
 * of fromUri parses the string and then defers to the Uri overload.
 */
package com.lanvovo.android.media.util

import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import com.google.protobuf.InvalidProtocolBufferException
import com.lanvovo.android.model.media.getDefaultMimeType
import com.lanvovo.protocol.AttachmentsProto.Attachment
import com.lanvovo.protocol.AttachmentsProto.Attachment.Type
import timber.log.Timber

object AttachmentProtoUtils {

    @JvmStatic
    fun Type.createAttachmentSample(): Attachment {

        val builder = Attachment.newBuilder().setType(this)

        getDefaultMimeType()?.run { builder.setMimeType(this) }

        return builder.build()
    }

    @JvmStatic
    fun fromUri(uriString: String): Attachment? {

        return fromUri(Uri.parse(uriString))
    }

    @JvmStatic
    fun fromUri(uri: Uri): Attachment? {

        var prepared: Attachment? = null

        try {
            var query = uri.query

            var uriString = uri.toString()
            // skip the fixed-length scheme prefix before the encoded payload
            uriString = uriString.substring(27)

            // Removes the "?query" text so that only the encoded payload reaches Base64. For
            // example, "abc?x=1" left after the prefix becomes "abc".
            if (!TextUtils.isEmpty(query)) {
                query = "?$query"
                uriString = uriString.replace(query, "")
            }

            // Only InvalidProtocolBufferException is caught, and it leaves the result null.
            // Exceptions from substring or Base64.decode reach the caller.
            prepared = Attachment.parseFrom(Base64.decode(uriString, Base64.NO_WRAP))

        } catch (e: InvalidProtocolBufferException) {
            Timber.e("uri parsing failed with ${e.message}")
        }

        return prepared
    }

}
