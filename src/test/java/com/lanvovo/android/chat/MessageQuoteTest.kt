/*
 * Checks isMessageQuotable for a text message in each status, and for a received message that
 * carries a rich bubble.
 */
package com.lanvovo.android.chat

import com.lanvovo.android.chat.data.model.Message
import com.lanvovo.android.chat.data.model.RichBubbleData
import com.lanvovo.android.chat.utils.MessageUiUtils.isMessageQuotable
import com.lanvovo.protocol.Protos.Envelope
import org.junit.Assert.assertEquals
import org.junit.Test

/** Which messages the chat offers to quote: the user's own words, not calls, system notes or deleted and failed messages. */
class MessageQuoteTest {
    @Test
    fun onlyTextMessagesCanBeQuoted() {
        val statuses = listOf(Message.STATUS_SENT, Message.STATUS_RECEIVED, Message.STATUS_CALL, Message.STATUS_SYSTEM,
            Message.STATUS_DELETED, Message.STATUS_ERROR)
        // The results follow the order of statuses: only sent and received messages can be quoted.
        assertEquals(listOf(true, true, false, false, false, false), statuses.map { isMessageQuotable(Message(text = "hi", status = it)) })
        val bubble = RichBubbleData(Envelope.RichBubbleData.RichBubbleType.BOT_CTA_BUBBLE, "Title", "Text", "app://open")
        // A rich bubble makes even a received text message unquotable.
        assertEquals(false, isMessageQuotable(Message(text = "hi", status = Message.STATUS_RECEIVED, richBubbleData = bubble)))
    }
}
