/*
 * Tries to read raw extra bytes as a RichBubbleData or a CallInfoPayload. Each parser returns null
 * when parsing throws, when the parsed message serializes to zero bytes (isDefaultValue), or when
 * its type is UNRECOGNIZED, so the same bytes can be tested against both types in turn.
 */
package com.lanvovo.android.protocol.util

import com.lanvovo.protocol.Protos.Envelope.CallInfoPayload
import com.lanvovo.protocol.Protos.Envelope.CallInfoPayload.CallInfoType
import com.lanvovo.protocol.Protos.Envelope.RichBubbleData

import timber.log.Timber

/**
 * Utilities to process Protos
 */

object ProtoUtils {

    @JvmStatic
    fun toRichBubbleData(extraData: ByteArray): RichBubbleData? {
        return try {
            // Protobuf parsing accepts many arbitrary byte sequences, so the default and type
            // checks filter out false matches. An empty array parses to a default message and
            // yields null.
            RichBubbleData.parseFrom(extraData)
                .takeIf {
                    !it.isDefaultValue() &&
                        it.type != RichBubbleData.RichBubbleType.UNRECOGNIZED
                }
        } catch (ex: Exception) {
            null
        }
    }

    @JvmStatic
    fun toCallInfoPayload(extraData: ByteArray): CallInfoPayload? {
        // the contents of extraData could be anything. try to unmarshal
        // it to a CallInfoPayload object.
        return try {
            CallInfoPayload.parseFrom(extraData)
                .takeIf {
                    !it.isDefaultValue() &&
                        it.type != CallInfoType.UNRECOGNIZED
                }
        } catch (ex: Exception) {
            // Only this parser logs a failure; toRichBubbleData returns null without logging.
            Timber.e(ex, "Error processing extra data with CallInfoPlayLoad")
            null
        }
    }
}
