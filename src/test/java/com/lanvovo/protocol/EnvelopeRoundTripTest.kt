/*
 * Builds an Envelope with the generated Kotlin DSL, serialises it and parses it back, checking
 * that every field survives, including the repeated and nested ones.
 */
package com.lanvovo.protocol

import com.google.protobuf.kotlin.toByteString
import org.junit.Assert.assertEquals
import org.junit.Test

class EnvelopeRoundTripTest {
    @Test
    fun envelopeBuiltWithTheDslReadsBackTheSame() {
        val sent = envelope {
            senderId = 7L
            groupId = 8L
            type = Protos.Envelope.Type.READ
            msgId = 42
            ts = 1_700_000_000_000L
            // += on a repeated field in the DSL appends one element.
            mentions += 11L
            payload += EnvelopeKt.payload {
                recipient = 9L
                payload = byteArrayOf(1, 2, 3).toByteString()
            }
            notification = EnvelopeKt.notification { defaultText = "hello" }
        }

        val read = Protos.Envelope.parseFrom(sent.toByteArray())

        assertEquals(sent, read)
        assertEquals(7L, read.senderId)
        assertEquals(Protos.Envelope.Type.READ, read.type)
        assertEquals(42, read.msgId)
        assertEquals(listOf(11L), read.mentionsList)
        assertEquals(9L, read.getPayload(0).recipient)
        assertEquals(byteArrayOf(1, 2, 3).toByteString(), read.getPayload(0).payload)
        assertEquals("hello", read.notificationOrNull?.defaultText)
        // The OrNull accessor gives null for a message field that was never set, where the plain
        // getter would give a default instance.
        assertEquals(null, read.quotedMessageOrNull)
    }
}
