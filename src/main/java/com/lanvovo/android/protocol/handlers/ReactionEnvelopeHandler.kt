/*
 * Applies an added or removed reaction to the message that the envelope quotes, then asks
 * interested conversations to refresh. The reaction comes from the first payload. The quoted
 * message's id and timestamp select the target message.
 */
package com.lanvovo.android.protocol.handlers

import android.content.Context
import com.lanvovo.android.event.MessageEvent
import com.lanvovo.android.protocol.data.model.getEnvelopeChatContactId
import com.lanvovo.android.util.EventBus
import com.lanvovo.protocol.Protos
import javax.inject.Inject

class ReactionEnvelopeHandler @Inject constructor(
        context: Context,
        val eventBus : EventBus
) : BaseEnvelopeHandler(context) {

    override suspend fun handle(envelope: Protos.Envelope, extra: Int?) {
        val senderId =  envelope.senderId
        val chatContactId = envelope.getEnvelopeChatContactId(userId)
        // Needs at least one payload, because first() throws on an empty list.
        val reaction= envelope.payloadList.first().reaction
        // Any type other than REACTION_REMOVED is treated as adding the reaction.
        val remove = envelope.type == Protos.Envelope.Type.REACTION_REMOVED
        val quotedMessage = envelope.quotedMessage
        if (quotedMessage == null) {
            return
        }

        hiltEntryPoint.chatRepository().apply {
            insertOrUpdateReaction(chatContactId, quotedMessage.msgId,  quotedMessage.ts, reaction,
                senderId, remove)
        }

        // conversations that care about this message will know how to update itself
        eventBus.post(MessageEvent(MessageEvent.Type.MESSAGE_UPDATED, senderId, chatContactId, envelope.topicId))
    }

}
