/*
 * Stores a message whose only content is the localized invalid-message text in place of the
 * incoming envelope's own payload, then announces it. The envelope's ids, timestamp, mentions,
 * quote and importance are kept on the stored row. Persisting and notifying both run on the IO
 * dispatcher inside one database transaction.
 */
package com.lanvovo.android.protocol.handlers

import android.content.Context
import com.lanvovo.android.R
import com.lanvovo.android.persistence.db.dao.ConversationDao
import com.lanvovo.android.protocol.data.model.createTextContentMessage
import com.lanvovo.android.protocol.data.model.getEnvelopeChatContactId
import com.lanvovo.android.util.ArrayUtils
import com.lanvovo.android.util.EventBus
import com.lanvovo.protocol.Protos
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class InvalidEnvelopeHandler constructor(
    context: Context,
    eventBus: EventBus,
    val conversationDao: ConversationDao,
) : MessageEnvelopeHandler(context, eventBus) {

    override suspend fun handleMessage(envelope: Protos.Envelope, extra: Int?, source: Source) = withContext(Dispatchers.IO) {
        val database = client.writableDatabase
        // endTransaction in the finally block commits only if setTransactionSuccessful was
        // reached, so an exception from persisting or notifying rolls the insert back.
        database.beginTransaction()
        try {
            val chatContactId = envelope.getEnvelopeChatContactId(userId)
            val titlePart = createTextContentMessage(context.getString(R.string.invalid_message))
            // 2: new topic from history, 1: new topic, 0: regular message
            val expectedMessageType = if (envelope.type == Protos.Envelope.Type.NEW_TOPIC) {
                if (source == Source.FROM_CONVERSATION_HISTORY) {
                    2
                } else {
                    1
                }
            } else {
                0
            }

            val message = conversationDao.persistMessage(
                    database, envelope.msgId, envelope.ts, chatContactId,
                    envelope.senderId, envelope.topicId, titlePart.title, titlePart.partsList,
                    500,
                    ArrayUtils.toLongArray(envelope.mentionsList),
                    envelope.quotedMessage,
                    envelope.notification.importance,
                    expectedMessageType,
                    null
            )

            // Runs before the commit, while the new row is still inside the open transaction.
            notifyMessageEvent(envelope, message, source)

            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }

        Timber.d("Inserted invalid error msg")
    }
}
