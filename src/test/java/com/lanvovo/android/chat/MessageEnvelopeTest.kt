/*
 * Checks how a Message is turned into envelope data. getExtraData serializes the call info or rich
 * bubble; the bytes are parsed with the protocol classes and converted back with convertTo, which
 * must give back the original value. toAffectedMessage and toAffectedQuotedMessage build the
 * AffectedMessage that refers to a message; the tests check which of msgId, ts and topicId each
 * one fills in.
 */
package com.lanvovo.android.chat

import com.lanvovo.android.chat.data.mapper.convertTo
import com.lanvovo.android.chat.data.mapper.toAffectedMessage
import com.lanvovo.android.chat.data.mapper.toAffectedQuotedMessage
import com.lanvovo.android.chat.data.model.CallInfoPayload
import com.lanvovo.android.chat.data.model.Message
import com.lanvovo.android.chat.data.model.RichBubbleData
import com.lanvovo.android.chat.data.model.getExtraData
import com.lanvovo.protocol.Protos.Envelope
import com.lanvovo.protocol.Protos.Envelope.AffectedMessage
import com.lanvovo.protocol.Protos.VideoCall.CallType
import org.junit.Assert.assertEquals
import org.junit.Test

/** What an outgoing message puts into its envelope, read back as an incoming envelope is. */
class MessageEnvelopeTest {
    private val call = CallInfoPayload(Envelope.CallInfoPayload.CallInfoType.CALL_ENDED, CallType.VIDEO_CALL, "room-1", "token", 42,
        Envelope.CallInfoPayload.CallResult.FAILED)
    private val bubble = RichBubbleData(Envelope.RichBubbleData.RichBubbleType.BOT_CTA_BUBBLE, "Title", "Text", "app://open")
    /**
     * Fields not passed stay 0, the value the built AffectedMessage is compared on.
     */
    private fun affected(msgId: Int = 0, ts: Long = 0, topicId: Int = 0) =
        AffectedMessage.newBuilder().setMsgId(msgId).setTs(ts).setTopicId(topicId).build()

    @Test
    fun callAndBubbleMessagesCarryTheirDataAndReadBackTheSame() {
        // A STATUS_CALL message that carries both a call and a bubble yields the call's bytes.
        val callBytes = Message(status = Message.STATUS_CALL, callInfoPayload = call, richBubbleData = bubble).getExtraData()
        assertEquals(call, Envelope.CallInfoPayload.parseFrom(callBytes).convertTo())
        // Without the call status, the same bubble's bytes are written instead.
        assertEquals(bubble, Envelope.RichBubbleData.parseFrom(Message(richBubbleData = bubble).getExtraData()).convertTo())
        // A plain text message has no extra data and yields null.
        assertEquals(null, Message(text = "hello").getExtraData())
    }

    @Test
    fun aTopicHeaderIsReferencedByItsTopicOnly() {
        val header = Message(msgId = 5, ts = 100, topicId = 9, isTopicHeader = true)
        val reply = Message(msgId = 5, ts = 100, topicId = 9)
        assertEquals(affected(topicId = 9), header.toAffectedQuotedMessage())
        // A topic header is referenced by topic 9 alone, with msgId and ts left at 0, in both
        // forms.
        assertEquals(affected(topicId = 9), header.toAffectedMessage())
        assertEquals(affected(5, 100, 9), reply.toAffectedQuotedMessage())
        // An ordinary reply carries topic 9 only in its quoted form; the plain affected form has
        // just the id and timestamp.
        assertEquals(affected(5, 100), reply.toAffectedMessage())
        // A topicId of -1 leaves the topic unset (0) even in the quoted form.
        assertEquals(affected(5, 100), reply.copy(topicId = -1).toAffectedQuotedMessage())
    }
}
