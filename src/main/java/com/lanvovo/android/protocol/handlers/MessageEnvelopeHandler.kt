/*
 * Base for envelope handlers that turn an envelope into a stored message and announce it on the
 * event bus. Subclasses implement handleMessage, and the generic handle entry point forwards to
 * it. notifyMessageEvent picks, from the source and the message status, which MessageEvent to
 * post, if any.
 */
package com.lanvovo.android.protocol.handlers

import android.content.Context
import com.lanvovo.android.chat.data.model.Message
import com.lanvovo.android.event.MessageEvent
import com.lanvovo.android.util.EventBus
import com.lanvovo.protocol.Protos

/**
 * Base class for envelopes that produce stored messages; handle() always runs with a null status
 * and the DEFAULT source.
 */
abstract class MessageEnvelopeHandler(context: Context, val eventBus: EventBus) : BaseEnvelopeHandler(context) {

    /**
     * Records where a message came from; only DEFAULT ever leads to an event.
     */
    enum class Source { DEFAULT, FROM_RECOVER, FROM_CONVERSATION_HISTORY, FROM_TOPIC_HISTORY }

    /**
     * sendTimestamp is dropped here, so the other sources reach a handler only through direct
     * calls to handleMessage.
     */
    final override suspend fun handle(envelope: Protos.Envelope, sendTimestamp: Int?) =
        handleMessage(envelope, null, Source.DEFAULT)

    abstract suspend fun handleMessage(envelope: Protos.Envelope, status: Int?, source: Source)

    /**
     * Recovered and history messages are stored silently. A live message that is not read (status
     * 3) is announced as received, with its mention flag and notification; anything else posts a
     * general update.
     */
    fun notifyMessageEvent(envelope: Protos.Envelope, message: Message, source: Source) {
        // Recovered and history sources return before any post, so the final update line is never
        // reached for them.
        when (source) {
            Source.FROM_RECOVER, Source.FROM_CONVERSATION_HISTORY, Source.FROM_TOPIC_HISTORY -> return
            Source.DEFAULT -> if (message.status != Message.STATUS_READ) {
                eventBus.post(MessageEvent(MessageEvent.Type.MESSAGE_RECEIVED, message)
                    .setMentioned(envelope.mentionsList.contains(userId))
                    .setNotification(envelope.notification))
                return
            }
        }
        // Reached only for DEFAULT messages whose status equals STATUS_READ; this event carries no
        // message.
        eventBus.post(MessageEvent(MessageEvent.Type.MESSAGES_UPDATED))
    }
}
