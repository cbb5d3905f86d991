/*
 * Extends the typing indicator for the sender in the resolved chat, then posts
 * TYPING_INDICATOR_RECEIVED with no chat details attached.
 */
package com.lanvovo.android.protocol.handlers

import android.content.Context
import com.lanvovo.android.event.ConversationEvent
import com.lanvovo.android.protocol.data.model.getEnvelopeChatContactId
import com.lanvovo.android.util.EventBus
import com.lanvovo.protocol.Protos
import javax.inject.Inject

class TypingEnvelopeHandler @Inject constructor(context : Context,
                                                val eventBus: EventBus)     : BaseEnvelopeHandler(context) {

    override suspend fun handle(envelope: Protos.Envelope, extra : Int?) {
        val chatContactId = envelope.getEnvelopeChatContactId(userId)
        // A topic id of 0 or below becomes null, so topicId 7 is passed on as 7 while 0 is passed
        // as null.
        client.conversationControl.extendTypingIndicator(chatContactId,
                envelope.senderId, if (envelope.topicId > 0) envelope.topicId else null, envelope.ts)
        eventBus.post(ConversationEvent(ConversationEvent.Type.TYPING_INDICATOR_RECEIVED))
    }

}
