/*
 * Applies deletion envelopes to the local encrypted database and announces the results on the
 * event bus. handle picks a path by envelope type: type 23 with affected messages deletes those
 * rows, type 23 without them removes the whole conversation, and type 29 marks messages deleted
 * for everyone; other types are ignored. Each path does its database work in one transaction and
 * posts MESSAGES_DELETED afterwards. Dependencies come from the lateinit Hilt entry point, so
 * postConstruct must have run before handle is called.
 */
package com.lanvovo.nucleus.android.proto.handlers

import android.content.Context
import com.lanvovo.nucleus.android.events.ConversationEvent
import com.lanvovo.nucleus.android.events.MessageEvent
import com.lanvovo.nucleus.android.model.Message
import com.lanvovo.nucleus.android.persistence.db.dao.ConversationDao
import com.lanvovo.nucleus.android.proto.util.LanvovoProtocolUtils
import com.lanvovo.protocol.nano.Protos
import com.lanvovo.tompoes.util.EventBus
import javax.inject.Inject
import javax.inject.Singleton
import net.sqlcipher.database.SQLiteDatabase

@Singleton
open class DeleteMessagesEnvelopeHandler @Inject constructor(
    context: Context,
    private val eventBus: EventBus
): BaseEnvelopeHandler(context) {

    override fun handle(envelope: Protos.Envelope) {

        val chatContactId = LanvovoProtocolUtils.getEnvelopeChatContactId(userId, envelope)
        val type = envelope.type
        val affectedMessages = envelope.affectedMessages

        // 23: delete conversation or the listed messages, 29: delete messages for all
        if (23 == type) {
            if (affectedMessages.isNotEmpty()) {
                handleDeleteAffectedMessages(chatContactId, affectedMessages)
            } else {
                handleDeleteConversation(chatContactId)
            }
        } else if (29 == type) {
            handleDeleteForAll(chatContactId, affectedMessages)
        }
    }

    /**
     * An entry with a positive topicId and zero ts and msgId stands for a whole topic: its
     * messages other than the header are deleted, and the header, looked up first, is marked
     * deleted. Any other entry marks the single message (msgId, ts) deleted. For example, entries
     * {topic 5, ts 0, msg 0} and {topic 0, ts 1000, msg 7} clear topic 5 and mark message 7, and
     * the event carries topic 5.
     */
    fun handleDeleteForAll(chatContactId: Long, affectedMessages: Array<Protos.Envelope.AffectedMessage>) {

        val conversationDao: ConversationDao = hiltEntryPoint.conversationDao()

        // Holds the last whole-topic id seen in the loop, or stays null when every entry named a
        // single message.
        var topicChanged: Int? = null

        val cipherOpenHelper = client.databaseHelper
        cipherOpenHelper.writableDatabase.apply {
            try {
                beginTransaction()
                for (message in affectedMessages) {
                    val topicId = message.topicId
                    val ts = message.ts
                    val msgId = message.msgId

                    if (topicId > 0 && ts == 0L && msgId == 0) {
                        topicChanged = topicId

                        val topicInfo =
                            conversationDao.getTopicHeaderInfo(this, chatContactId, topicId)

                        deleteCaseMessages(this, chatContactId, topicId, false)

                        if (topicInfo != null) {
                            conversationDao.markMessageAsDeleted(this, chatContactId, topicInfo.msgId, topicInfo.ts)
                        }
                    } else {
                        conversationDao.markMessageAsDeleted(this, chatContactId, msgId, ts)
                    }
                }
                // Runs once after all entries, so the resync sees every change made by the loop
                // within the same transaction.
                conversationDao.resyncLastConversationMessage(this, chatContactId)
                setTransactionSuccessful()
            } finally {
                // Ending without setTransactionSuccessful rolls back, so an exception on any entry
                // undoes the whole batch.
                endTransaction()
            }
        }

        // Posted only after the transaction has closed, and never reached if the database work
        // threw.
        eventBus.post(MessageEvent(MessageEvent.Type.MESSAGES_DELETED, null, chatContactId, topicChanged))
    }

    /**
     * Deletes the conversation and, for a group contact, also its contact row and participant
     * list, all in one transaction.
     */
    fun handleDeleteConversation(chatContactId: Long) {

        val cipherOpenHelper = client.databaseHelper

        cipherOpenHelper.writableDatabase.apply {
            try {
                beginTransaction()
                // use the conversationdao to delete the conversation
                hiltEntryPoint.conversationDao()
                    .deleteConversation(this, chatContactId)

                // if the conversation is a group, delete also the group contact information
                val contactControl = hiltEntryPoint.contactControl()
                if (contactControl.isGroupContact(chatContactId)) {
                    val contactDao = contactControl.contactDao
                    contactDao.deleteContact(this, chatContactId)
                    contactDao.removeGroupParticipants(this, chatContactId)
                }

                // This CONVERSATION_DELETED event goes out inside the transaction, before the
                // commit; MESSAGES_DELETED follows after the transaction closes.
                eventBus.post(
                    ConversationEvent(ConversationEvent.Type.CONVERSATION_DELETED, chatContactId)
                )

                setTransactionSuccessful()
            } finally {
                endTransaction()
            }
        }

        eventBus.post(
            MessageEvent(MessageEvent.Type.MESSAGES_DELETED, null, chatContactId, null)
        )
    }

    /**
     * Here a whole-topic entry removes every message of the topic including its header, and any
     * other entry physically deletes one message by ts and msgId instead of marking it.
     */
    fun handleDeleteAffectedMessages(
        contactId: Long,
        affectedMessages: Array<Protos.Envelope.AffectedMessage>
    ) {

        val cipherOpenHelper = client.databaseHelper
        cipherOpenHelper.writableDatabase.apply {
            try {
                beginTransaction()
                val conversationDao = hiltEntryPoint.conversationDao()

                for (message in affectedMessages) {
                    val topicId = message.topicId
                    val ts = message.ts
                    val msgId = message.msgId

                    if (topicId > 0 && ts == 0L && msgId == 0) {
                        // delete entire topic
                        deleteCaseMessages(this, contactId, topicId, true)
                    } else {
                        conversationDao.deleteMessage(this, contactId, ts, msgId)
                    }
                }

                conversationDao.resyncLastConversationMessage(this, contactId)

                setTransactionSuccessful()
            } finally {
                endTransaction()
            }
        }

        eventBus.post(
            MessageEvent(MessageEvent.Type.MESSAGES_DELETED, null, contactId, null)
        )
    }

    /**
     * Fetches the topic's messages and deletes each one by ts and msgId; with includeHeader false
     * the topic header message is skipped and kept. A null list deletes nothing. It uses the
     * caller's database handle, so it runs inside the caller's transaction.
     */
    fun deleteCaseMessages(
        writableDatabase: SQLiteDatabase,
        chatContactId: Long,
        topicId: Int,
        includeHeader: Boolean
    ) {
        val deleteConversationDao = hiltEntryPoint.conversationDao()

        val messages: List<Message>? =
            deleteConversationDao.retrieveMessages(writableDatabase, chatContactId, -1, topicId)

        if (messages != null) {
            for (msg in messages) {
                if (false == includeHeader && msg.isTopicHeader) {
                    continue
                }
                deleteConversationDao.deleteMessage(writableDatabase, chatContactId, msg.ts, msg.msgId)
            }
        }

    }

}
