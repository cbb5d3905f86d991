/*
 * Base class for push handlers. It decodes the bundle's "base64_content" string into a protocol
 * envelope and passes that envelope to the shared push helper. When decoding fails the result is
 * null, so callers report false.
 */
package com.lanvovo.android.client.push.handler

import android.os.Bundle
import android.util.Base64
import com.google.protobuf.InvalidProtocolBufferException
import com.lanvovo.android.client.push.helper.PushHelper
import com.lanvovo.protocol.Protos
import timber.log.Timber

abstract class BasePushHandler(val pushHelper: PushHelper) {

    /**
     * Decodes the envelope carried in the bundle and lets the push helper handle it.
     */
    open suspend fun handleEnvelope(bundle: Bundle): Boolean =
        parseEnvelopeData(bundle.getString("base64_content"))
            ?.let { pushHelper.handleEnvelope(it) }
            ?: false

    /**
     * A missing string returns null straight away, without logging.
     */
    fun parseEnvelopeData(base64: String?): Protos.Envelope? = base64?.let { decodeEnvelope(it) }

    fun decodeEnvelope(base64: String): Protos.Envelope? = try {
        // Decodes with the NO_WRAP flag. Malformed base64 raises IllegalArgumentException and bad
        // protobuf bytes raise InvalidProtocolBufferException; each is logged at debug level and
        // turned into null.
        Protos.Envelope.parseFrom(Base64.decode(base64, Base64.NO_WRAP))
    } catch (e: IllegalArgumentException) {
        Timber.d(e, "Could not base64 decode: %s", base64)
        null
    } catch (e: InvalidProtocolBufferException) {
        Timber.d(e)
        null
    }

}
