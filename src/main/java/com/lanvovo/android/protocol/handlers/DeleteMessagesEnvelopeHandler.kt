/*
 * Removes chat messages, whole case threads or entire conversations from the local SQLCipher
 * database when delete envelopes arrive. handle derives the chat id using the current userId, then
 * dispatches by type. DELETE_FOR_ALL marks the listed messages as deleted. DELETE_FOR_ME
 * physically deletes them, or deletes the whole conversation when the list is empty. Each path
 * writes inside one transaction and posts MESSAGES_DELETED after the transaction ends.
 */
package com.lanvovo.android.protocol.handlers

import android.content.Context
import com.lanvovo.android.event.ConversationEvent
import com.lanvovo.android.event.MessageEvent
import com.lanvovo.android.persistence.db.dao.ConversationDao
import com.lanvovo.android.persistence.db.dao.util.MessagesQueryFilter
import com.lanvovo.android.protocol.data.model.getEnvelopeChatContactId
import com.lanvovo.android.util.EventBus
import com.lanvovo.protocol.Protos
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.sqlcipher.database.SQLiteDatabase

open class DeleteMessagesEnvelopeHandler @Inject constructor(
    context: Context,
    private val eventBus: EventBus
) : BaseEnvelopeHandler(context) {

    override suspend fun handle(envelope: Protos.Envelope, sendTimestamp: Int?) = withContext(Dispatchers.IO) {

        // userId goes through client and hiltEntryPoint, so postConstruct must have run before
        // handle.
        val contactId = envelope.getEnvelopeChatContactId(userId)

        val affectedMessagesList : List<Protos.Envelope.AffectedMessage> = envelope.getAffectedMessagesList()

        when (envelope.type) {

            Protos.Envelope.Type.DELETE_FOR_ALL -> {
                handleDeleteForAll(contactId, affectedMessagesList)
            }

            Protos.Envelope.Type.DELETE_FOR_ME -> {
                // An empty affected list means the whole conversation is removed for this user.
                if (!affectedMessagesList.isNullOrEmpty()) {
                    handleDeleteAffectedMessages(contactId, affectedMessagesList)
                } else
                    handleDeleteConversation(contactId)
            }
            else -> { }
        }
    }

    /**
     * Each entry is either a case marker or a single message. A case marker has topicId > 0, ts 0
     * and msgId 0, for example (7, 0, 0) for case 7. For a marker, the case's messages are deleted
     * except the header, which is then marked deleted. Any other entry, such as (7, 1234, 5),
     * marks message 5 at ts 1234 deleted. topicId keeps the last case marker seen for the event
     * and is null if there was none.
     */
    fun handleDeleteForAll(contactId: Long,
                                   affectedMessages: List<Protos.Envelope.AffectedMessage>) {

        var conversationDao: ConversationDao = hiltEntryPoint.conversationDao()


        var topicId: Int? = null
        val db = client.writableDatabase


            try {
                db.beginTransaction()
                affectedMessages.forEach {

                    val currentCaseId = it.topicId
                    val ts = it.ts
                    val messageId = it.msgId

                    if (currentCaseId > 0 && ts == 0L && messageId == 0) {
                        topicId = currentCaseId
                        // The header info is read before deleteCaseMessages runs. Passing false
                        // keeps the header row so it can be marked deleted afterwards.
                        val topicHeaderInfo = conversationDao.getTopicHeaderInfo(db, contactId, currentCaseId)
                        deleteCaseMessages(db, contactId, currentCaseId, false)
                        if (topicHeaderInfo != null) {
                            conversationDao.markMessageAsDeleted(db, contactId, topicHeaderInfo.msgId, topicHeaderInfo.ts)
                        }
                    } else {
                        conversationDao.markMessageAsDeleted(db, contactId, messageId, ts)
                    }
                }
                // The conversation's last message is recomputed once, after all entries, inside
                // the same transaction.
                conversationDao.resyncLastConversationMessage(db, contactId)
                db.setTransactionSuccessful()
            } finally {
                // endTransaction without setTransactionSuccessful rolls back, so an exception in
                // any entry undoes every change from this envelope. The event below is then not
                // posted.
                db.endTransaction()
            }

            eventBus.post(MessageEvent(MessageEvent.Type.MESSAGES_DELETED, null, contactId, topicId))

    }


   /**
    * Deletes the conversation and, for a group chat, also the group contact and its participants,
    * all in one transaction.
    */
   fun handleDeleteConversation(chatId: Long) {
       val db = client.writableDatabase

           try {
               db.beginTransaction()
               val conversationDao: ConversationDao = hiltEntryPoint.conversationDao()
               conversationDao.deleteConversation(db, chatId)

               val contactControl = hiltEntryPoint.contactControl()
               if (contactControl.isGroupContact(chatId)) {
                   val contactbDao = contactControl.contactDao
                   contactbDao.deleteContact(db, chatId)
                   contactbDao.removeGroupParticipants(db, chatId)
               }

               // This event is posted before the transaction commits. MESSAGES_DELETED is posted
               // only after endTransaction.
               eventBus.post(ConversationEvent(ConversationEvent.Type.CONVERSATION_DELETED, chatId))

               db.setTransactionSuccessful()
           } finally {
               db.endTransaction()
           }

           eventBus.post(MessageEvent(MessageEvent.Type.MESSAGES_DELETED, null, chatId, null))

    }


    /**
     * Unlike handleDeleteForAll, entries are removed rather than marked, and a case marker deletes
     * the case header too.
     */
    fun handleDeleteAffectedMessages(chatId: Long,
                                             affectedMessages: List<Protos.Envelope.AffectedMessage>) {

        val db = client.writableDatabase

            try {
                db.beginTransaction()
                val conversationDao: ConversationDao = hiltEntryPoint.conversationDao()
                affectedMessages.forEach {
                    val currentCaseId = it.topicId
                    val ts = it.ts
                    val messageId = it.msgId


                    if (currentCaseId > 0 && ts == 0L && messageId == 0) {
                        deleteCaseMessages(db, chatId, currentCaseId, true)
                    } else {
                        conversationDao.deleteMessage(db, chatId, ts, messageId)
                    }
                }

                conversationDao.resyncLastConversationMessage(db, chatId)

                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }

            eventBus.post(MessageEvent(MessageEvent.Type.MESSAGES_DELETED, null, chatId, null))
        



    }

    /**
     * Loads all messages matching the chat and case through MessagesQueryFilter and deletes each
     * one by ts and msgId. With deleteCaseHeader false, the topic header message is skipped. A
     * null result deletes nothing. It runs on the caller's db, so it joins the caller's open
     * transaction.
     */
    fun deleteCaseMessages(db: SQLiteDatabase, chatId: Long, currentCaseId: Int, deleteCaseHeader: Boolean) {
        val conversationDao = hiltEntryPoint.conversationDao()

        val messagesFilter = MessagesQueryFilter(
            contactId = chatId,
            topicId = currentCaseId
        )

        val caseMessages = conversationDao.retrieveMessages(db, messagesFilter)
        caseMessages?.forEach { message ->
            if (deleteCaseHeader || !message.isTopicHeader) {
                conversationDao.deleteMessage(db, chatId, message.ts, message.msgId)
            }
        }
    }
}
