/*
 * Stores chat messages locally, sends outgoing messages to the server, and rebuilds chat screens
 * and history exports from the stored rows. A send runs in two steps on two single-thread
 * executors. localMessageDispatcher first inserts the row with status 0. Then messageDispatcher
 * uploads any media, builds a protobuf envelope with one payload per recipient, sends it through
 * the conversation service, and writes the resulting status back to the row. In-memory maps track
 * the open chat, typing indicators, draft text per chat, and upload progress keyed by a
 * "contactId|msgId|ts" string. Event bus subscriptions clear typing indicators, and deletions,
 * cloud syncs and unpinned media schedule a purge worker.
 */
package com.lanvovo.android.chat.data.repository

import android.content.ContentValues
import android.content.Context
import android.text.TextUtils
import androidx.core.util.Pair
import androidx.work.WorkManager
import com.google.protobuf.ByteString
import com.lanvovo.android.Client
import com.lanvovo.android.ClientServiceFactory
import com.lanvovo.android.R
import com.lanvovo.android.analytics.LanvovoEventData
import com.lanvovo.android.chat.data.mapper.toAffectedQuotedMessage
import com.lanvovo.android.chat.data.model.CaseInfo
import com.lanvovo.android.chat.data.model.Conversation
import com.lanvovo.android.chat.data.model.Message
import com.lanvovo.android.chat.data.model.TopicInfo
import com.lanvovo.android.contacts.data.model.isContactFromType
import com.lanvovo.android.contacts.data.model.supportsParticipants
import com.lanvovo.android.control.ContactControl
import com.lanvovo.android.control.CryptoControl
import com.lanvovo.android.control.MediaControl
import com.lanvovo.android.event.CloudEvent
import com.lanvovo.android.event.ConversationEvent
import com.lanvovo.android.event.MediaEvent
import com.lanvovo.android.event.MessageEvent
import com.lanvovo.android.injection.entrypoints.control.ConversationControlEntryPoint
import com.lanvovo.android.media.MediaDescriptor
import com.lanvovo.android.media.util.AttachmentProtoUtils
import com.lanvovo.android.media.util.AttachmentProtoUtils.createAttachmentSample
import com.lanvovo.android.media.util.MediaAccessHelper
import com.lanvovo.android.media.util.sendmedia.SentMediaMessage
import com.lanvovo.android.media.util.sendmedia.SentMediaStorage
import com.lanvovo.android.model.AttachmentInfo
import com.lanvovo.android.model.ChatInfo
import com.lanvovo.android.model.media.AttachmentFile
import com.lanvovo.android.patientcases.model.PatientCaseMessagingInfo
import com.lanvovo.android.persistence.db.dao.ConversationDao
import com.lanvovo.android.persistence.db.dao.util.MessagesQueryFilter
import com.lanvovo.android.protocol.data.model.createAttachmentsContentMessage
import com.lanvovo.android.protocol.data.model.createEnvelopeBuilder
import com.lanvovo.android.protocol.data.model.createTextContentMessage
import com.lanvovo.android.protocol.data.model.requiresPayloadDecryption
import com.lanvovo.android.protocol.util.PayloadUtils
import com.lanvovo.android.service.ConversationService
import com.lanvovo.android.util.ArrayUtils
import com.lanvovo.android.util.CollectionUtils
import com.lanvovo.android.util.EventBus
import com.lanvovo.android.util.Resource
import com.lanvovo.android.util.StringUtils
import com.lanvovo.android.util.io.IOUtils
import com.lanvovo.android.util.logEvent
import com.lanvovo.android.util.logInitialized
import com.lanvovo.android.workers.PurgeOldDataWorker
import com.lanvovo.protocol.AnalyticsProtos
import com.lanvovo.protocol.AttachmentsProto
import com.lanvovo.protocol.ContactsProto
import com.lanvovo.protocol.HistoryMessageKt
import com.lanvovo.protocol.HistoryProtos
import com.lanvovo.protocol.Protos
import com.squareup.otto.Subscribe
import dagger.hilt.android.EarlyEntryPoints
import java.io.IOException
import java.io.InputStream
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

open class ConversationControl @Inject constructor(
    private val context: Context,
    private val eventBus: EventBus,
    private val sentMediaStorage: SentMediaStorage,
    private val clientServiceFactory: ClientServiceFactory
) {
    /**
     * Set by retrieveLatestConversations after its one-time contact preload and cleared by
     * clear(), so the next listing after a clear preloads contacts again; volatile so the flag is
     * visible across the executor threads.
     */
    @Volatile
    private var contactsPreloaded = false

    //signals if the app is currently displaying a chat and on which contact id its displaying...
    private val currentChat = AtomicReference<Pair<Long?, Int?>?>()

    //typing indicator (contactId, topicId) -> (senderId, expireTs)
    private val typingIndicatorMap: MutableMap<Pair<Long, Int?>, Pair<Long, Long>> =
        ConcurrentHashMap()

    //upload progress per pending message id
    private val pendingMessageProgressMap: MutableMap<String, Int> = ConcurrentHashMap()

    /**
     * A single thread, so server dispatches, system and call rows, error marks and deletions run
     * one at a time in the order they were queued. sendTextMessage queues its dispatch here only
     * after its own insert, so the row exists before the dispatch writes its final status.
     */
    private val messageDispatcher: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Inserts of outgoing rows run here rather than on messageDispatcher, so a new message is
     * stored without waiting behind a slow network send.
     */
    private val localMessageDispatcher: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Draft entries are keyed by the current chat contact id followed by the topic id as text,
     * e.g. contact 12 with topic 3 gives "123" and with no topic gives "12null".
     */
    open val chatTextEntryPerChat: MutableMap<String, Pair<*, *>> = LinkedHashMap()
    /**
     * Held in memory only; entries are only ever set to true, so a missing entry reads as not
     * shown.
     */
    private val tapGroupInfoShownMap = HashMap<Long, Boolean>()

    /**
     * Assigned once in init; every getter below reads through it, so none of them may be used
     * before init has run.
     */
    internal val hiltEntryPoint: ConversationControlEntryPoint

    /**
     * Resolved through the entry point on each access rather than cached.
     */
    open val client: Client
        get() = hiltEntryPoint.client()

    /**
     * Resolved through the entry point on each access; every database method passes it a database
     * obtained from client.
     */
    open val conversationDao: ConversationDao
        get() = hiltEntryPoint.conversationDao()

    /**
     * Comes from the client, not the entry point, so it follows whatever client the entry point
     * returns.
     */
    open val contactControl: ContactControl
        get() = client.contactControl

    /**
     * Resolved through the entry point on each access; used for attachment deletion and media
     * upload.
     */
    open val mediaControl: MediaControl
        get() = hiltEntryPoint.mediaControl()

    /**
     * Looked up from the factory on each access; sendEnvelope is the only caller shown.
     */
    open val conversationService: ConversationService
        get() = clientServiceFactory.getService(ConversationService::class.java)

    /**
     * Registration comes first, then the entry point is fetched. Nothing in this block reads a
     * getter, so the order between the two does not matter here.
     */
    init {
        eventBus.register(this)
        // Manually inject dependencies through the Hilt early entry point
        this.hiltEntryPoint = EarlyEntryPoints.get(context, ConversationControlEntryPoint::class.java)
        logInitialized(javaClass)
    }

    /**
     * Builds a history export with one HistoryMessage per stored message. Each row is turned into
     * an envelope and a payload. Rows whose conversation contact is missing, is a wall or is a
     * patient case are skipped, and so are received group rows whose sender is unknown. Any row
     * whose payload cannot be built is dropped as well. Only the skip counts are logged.
     */
    open fun getHistory(): Array<HistoryProtos.HistoryMessage> {
        val db = client.readableDatabase
        // A null DAO result is treated as an empty history, which returns an empty array.
        val messages = conversationDao.retrieveMessageHistory(db) ?: emptyList()

        val history = ArrayList<HistoryProtos.HistoryMessage>()
        var errorCount = 0
        var error2Count = 0
        var wallCount = 0

        // Cache group participants to avoid re-fetching for every message in the same group.
        val groupParticipantsCache = hashMapOf<Long, MutableList<ContactsProto.ContactList.Contact>>()

        for (msg in messages) {
            val senderId = msg.senderId
            val contactId = msg.contactId

            val contact = contactControl.findById(contactId)
            // A missing contact increments errorCount and a wall increments wallCount. Patient
            // case conversations are skipped without being counted.
            when{
                contact == null -> {
                    errorCount++
                    continue
                }
                contact.type == ContactsProto.ContactList.Contact.ContactType.WALL -> {
                    wallCount++
                    continue
                }
                contact.type == ContactsProto.ContactList.Contact.ContactType.PATIENT_CASE -> {
                    continue
                }
            }

            val isGroup = contact.type == ContactsProto.ContactList.Contact.ContactType.GROUP

            val eb = Protos.Envelope.newBuilder()
            eb.setSenderId(senderId)
            eb.setMsgId(msg.msgId)
            eb.ts = msg.ts
            // Topic headers carry their creation time instead of the row timestamp, but only when
            // that creation time is positive.
            if (msg.isTopicHeader && msg.createdTs > 0) {
                eb.ts = msg.createdTs
            }
            // A quote is attached only when both its id and timestamp are present; one alone is
            // ignored.
            if (msg.quoteMsgId != null && msg.quoteTs != null) {
                eb.quotedMessage = Protos.Envelope.AffectedMessage.newBuilder().setMsgId(msg.quoteMsgId!!)
                    .setTs(msg.quoteTs!!)
                    .build()
            }
            val topicId = msg.topicId
            if (topicId != null) {
                eb.topicId = topicId
            }
            // Non-group conversations export groupId 0.
            eb.groupId = if (isGroup) contact.contactId else 0L

            // Status 402 is what addFailedCallMessage writes and maps to CALL_INFO. Status 200 is
            // what addSystemMessage writes and maps to SYSTEM. Any other status is typed by its
            // content: topic header, rich bubble, or plain content.
            when (msg.status) {
                402 -> {
                    eb.type = Protos.Envelope.Type.CALL_INFO
                }
                200 -> eb.type = Protos.Envelope.Type.SYSTEM
                else -> if (msg.isTopicHeader) {
                    eb.type = Protos.Envelope.Type.NEW_TOPIC
                } else if (msg.richBubbleData != null) {
                    eb.type = Protos.Envelope.Type.RICH_BUBBLE
                } else {
                    eb.type = Protos.Envelope.Type.CONTENT
                }
            }

            eb.deleted = msg.status == Message.STATUS_DELETED
            // The payload contact decides whose key the payload is built for. For one-to-one chats
            // it is the conversation contact itself.
            var payloadContact: ContactsProto.ContactList.Contact? = contact
            if (isGroup) {
                // For our own group messages the first participant after sortParticipants is used,
                // which is the highest contactId, e.g. [5, 9, 7] gives 9. With no participants our
                // own contact is used. The cache keeps this to one participant fetch per group.
                if (senderId == client.userId) {
                    // For sent group messages, use the first participant (sorted), or our own contact if there are none.
                    val participants = groupParticipantsCache.getOrPut(contactId) {
                        contactControl.retrieveGroupParticipants(contactId).toMutableList().apply { sortParticipants(this) }
                    }
                    payloadContact = if (participants.isNotEmpty()) participants[0] else contactControl.getMyContact()
                } else {
                    // For received group messages, the sender is the other person.
                    val sender = contactControl.findById(senderId)
                    // A received group message from an unknown sender is counted in error2Count
                    // and skipped.
                    if (sender == null) {
                        error2Count++
                        continue
                    }
                    payloadContact = sender
                }
            }

            // Any failure while building the payload is logged and yields null, which drops this
            // message from the export without counting it.
            val payload = try {
                getPayload(msg, payloadContact, eb.requiresPayloadDecryption())
            } catch (e: Exception) {
                Timber.e(e, "Error generating payload for message")
                null
            }
            if (payload != null) {
                eb.addPayload(payload)

                val builderMessage = HistoryProtos.HistoryMessage.newBuilder()
                if (topicId != null) {
                    builderMessage.topicId = topicId
                }
                builderMessage.envelope = eb.build()
                // Only STATUS_READ counts as read; every other status exports read = false.
                builderMessage.read = (msg.status == Message.STATUS_READ)
                builderMessage.conversationId = contactId
                val messageReactions = msg.reactions
                // The list is null when the message has no reactions, so no reaction fields are
                // added. Each reaction keeps its emoji and every contact id that chose it.
                val historyReactions: MutableList<HistoryProtos.HistoryMessage.Reaction>? = if (messageReactions != null) {
                    ArrayList<HistoryProtos.HistoryMessage.Reaction>(messageReactions.size)
                } else {
                    null
                }
                messageReactions?.forEach { react ->
                    historyReactions?.add(
                        HistoryMessageKt.reaction {
                            value = react.emoji
                            contactIds.addAll(react.contactsIds)
                        }
                    )
                }
                if (historyReactions != null) {
                    builderMessage.addAllReactions(historyReactions)
                }
                history.add(builderMessage.build())
            }
        }

        // Logged once per export at error level, even when all three counts are zero.
        Timber.e("Missing contacts: $errorCount, missing senders: $error2Count, wall contacts: $wallCount")

        return history.toTypedArray<HistoryProtos.HistoryMessage>()
    }

    /**
     * Resets only the preload flag; drafts, typing indicators, current chat and progress entries
     * are kept.
     */
    open fun clear() {
        contactsPreloaded = false
    }

    /**
     * True only after setTapGroupInfoShown was called for this contact in this instance.
     */
    open fun isTapGroupInfoShown(contactId: Long): Boolean {
        return true == tapGroupInfoShownMap[contactId]
    }

    open fun setTapGroupInfoShown(contactId: Long) {
        tapGroupInfoShownMap.put(contactId, true)
    }

    /**
     * The id must have the "contactId|msgId|ts" form built by getPendingMessageId, or
     * parsePendingMessageId throws after the progress value was already stored. The event carries
     * only the parsed contact id.
     */
    open fun setPendingMessageProgress(pendingMessageId: String, progress: Int) {
        pendingMessageProgressMap.put(pendingMessageId, progress)
        val idParts: Triple<Long, Int, Long> = parsePendingMessageId(pendingMessageId)
        eventBus.post(
            MessageEvent(
                MessageEvent.Type.PENDING_MESSAGE_PROGRESS_CHANGED,
                null,
                idParts.first,
                null
            )
        )
    }

    /**
     * Expires 3000 ms after the given ts, e.g. ts 10000 gives 13000. Any existing entry for the
     * same contact and topic is replaced, whoever sent it.
     */
    open fun extendTypingIndicator(contactIdSender: Long, senderId: Long, topicId: Int?, ts: Long) {
        val expires = ts + 3000L
        Timber.d("extendTypingIndicator($contactIdSender, $senderId) to $expires")
        typingIndicatorMap.put(
            Pair<Long, Int?>(contactIdSender, topicId),
            Pair(senderId, expires)
        )
    }

    /**
     * The entry is removed only when its stored sender matches, so a message from one member does
     * not clear another member's indicator.
     */
    fun resetTypingIndicator(contactId: Long, senderId: Long, topicId: Int) {
        Timber.d("resetTypingIndicator($contactId, $senderId) called")
        val key = Pair<Long, Int?>(contactId, topicId)
        val pair = typingIndicatorMap[key]
        if (pair != null && pair.first == senderId) {
            typingIndicatorMap.remove(key)
        }
    }

    /**
     * Posts CURRENT_CHAT_CHANGED with a null contact id, through setCurrentChat.
     */
    open fun resetCurrentChat() {
        Timber.d("resetCurrentChat() called")
        setCurrentChat(null, null)
    }

    /**
     * A null contact clears the whole pair and ignores topicId. The change event is posted on
     * every call, even when the value did not change.
     */
    open fun setCurrentChat(currentChatContactId: Long?, topicId: Int?) {
        Timber.d(
            "setCurrentChat() called with contactId: " + currentChatContactId + ", topicId: " + topicId
        )
        currentChat.set(if (currentChatContactId != null) Pair<Long?, Int?>(
            currentChatContactId,
            topicId
        ) else null)
        eventBus.post(
            ConversationEvent(
                ConversationEvent.Type.CURRENT_CHAT_CHANGED,
                currentChatContactId
            )
        )
    }

    /**
     * Null when no chat is open. The draft-text methods build their keys from this value.
     */
    open val currentChatContactId: Long?
        get() = currentChat.get()?.first

    /**
     * Deletes every message of the contact and marks the conversation unsynced in one transaction.
     * On any exception it is logged at debug level and endTransaction rolls back both steps.
     */
    open fun onResyncPatientCaseChatEnvelope(envelope: Protos.Envelope, contactId: Long) {
        val db = client.writableDatabase
        try {
            db.beginTransaction()
            conversationDao.deleteMessagesFromContact(db, contactId)
            conversationDao.markConversationAsSyncedRaw(db, contactId, false)
            db.setTransactionSuccessful()
        } catch (ex: Exception) {
            Timber.d(ex)
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Runs synchronously on the caller's thread. It builds a one-part content message from
     * content, persists it in its own transaction, and posts MESSAGE_UPDATED only after the
     * transaction has closed. Status is stored as given; this class uses 0 while sending, 500 for
     * failure, 200 for system and 402 for call rows.
     */
    fun insertMessage(
        msgId: Int,
        ts: Long,
        senderId: Long,
        contactId: Long,
        topicId: Int?,
        status: Int,
        content: Any?,
        mentions: LongArray?,
        affectedQuotedMessage: Protos.Envelope.AffectedMessage? = null,
        extraData: ByteArray? = null
    ) {
        Timber.d(
            "insertMessage() called with msgId: %d, ts: %d, senderId: %d, contactId: %d, status: %d, content: %s, extraData: %s",
            msgId,
            ts,
            senderId,
            contactId,
            status,
            content,
            extraData
        )
        val client = client
        val db = client.writableDatabase
        var insertedMessage: Message? = null
        db.beginTransaction()
        try {
            // A MediaDescriptor contributes its media type and a bare attachment type is used as
            // is. Anything else goes down the text path, where a non-String value becomes an empty
            // string.
            val type: AttachmentsProto.Attachment.Type? = when(content){
                is MediaDescriptor -> content.mediaType
                is AttachmentsProto.Attachment.Type -> content
                else -> null
            }
            // Media rows start with a sample attachment of the right type; updateAttachmentMessage
            // later replaces it with the uploaded file.
            val part: Protos.ContentMessage = if (type != null) {
                createAttachmentsContentMessage(arrayOf(type.createAttachmentSample()))
            } else {
                createTextContentMessage(content as? String ?: "")
            }

            // A null topic is stored as 0. Importance is always REGULAR, and extraData holds
            // patient case bytes or a call payload.
            insertedMessage = conversationDao.persistMessage(
                db,
                msgId,
                ts,
                contactId,
                senderId,
                topicId ?: 0,
                part.title,
                part.partsList,
                status,
                mentions,
                affectedQuotedMessage,
                Protos.Envelope.Notification.Importance.REGULAR,
                0,
                extraData
            )

            db.setTransactionSuccessful()
        } catch (e: RuntimeException) {
            Timber.e(e)
            throw e
        } finally {
            db.endTransaction()
        }
        // No event is posted when the DAO returned null or the insert threw.
        if (insertedMessage != null) {
            eventBus.post(MessageEvent(MessageEvent.Type.MESSAGE_UPDATED, insertedMessage))
        }
    }

    /**
     * Writes the uploaded file into the row created by insertMessage. There is no catch, so a DAO
     * exception reaches the caller after the rollback.
     */
    fun updateAttachmentMessage(msgId: Int, ts: Long, file: AttachmentFile) {
        val db = client.writableDatabase
        db.beginTransaction()
        try {
            conversationDao.updateAttachmentMessage(db, msgId, ts, file)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * The result starts as a generic error and is replaced by what mediaControl returns. The
     * transaction commits only on SUCCESS, and an exception leaves the default error to be
     * returned.
     */
    open fun deleteMessageAttachment(info: AttachmentInfo?): Resource<*> {
        Timber.d("deleteMessageAttachment()")
        var resource: Resource<*> = Resource.error(null, false, R.string.error_something_went_wrong, null)
        val db = client.writableDatabase
        db.beginTransaction()
        try {
            resource = mediaControl.deleteAttachment(db, info)
            if (resource.status == Resource.Status.SUCCESS) {
                db.setTransactionSuccessful()
            }
        } catch (e: Exception) {
            Timber.e(e, "Error deleting single attachment")
        } finally {
            db.endTransaction()
        }

        // A purge with no kept contact is scheduled only after a delete has committed.
        if (resource.status == Resource.Status.SUCCESS) {
            doPurgeOldData(null)
        }
        return resource
    }

    /**
     * Plain pass-through to the DAO on the readable database; filter strings are forwarded as a
     * spread vararg.
     */
    open fun searchMessages(contactIds: LongArray?, vararg filter: String): List<Message> {
        val db = client.readableDatabase
        return conversationDao.searchMessages(db, contactIds, *filter)
    }

    /**
     * Contacts are loaded once, before the first query after construction or clear(). Any
     * exception is logged, and whatever was collected is returned, which is an empty list if the
     * query failed.
     */
    open fun retrieveLatestConversations(
        contactTypes: List<ContactsProto.ContactList.Contact.ContactType>?,
        contactStatuses: List<ContactsProto.ContactList.Contact.ContactStatus?>? = null
    ): List<Conversation> {
        val conversations = ArrayList<Conversation>()

        try {
            contactControl.also {
                if (!contactsPreloaded) {
                    it.retrieveContacts(emptyList())
                    // Set only after retrieveContacts returns, so a failing preload is tried again
                    // on the next call.
                    contactsPreloaded = true
                }
            }

            val db = client.readableDatabase
            conversations.addAll(conversationDao.getConversations(db, contactTypes, contactStatuses))
        } catch (ex: Exception) {
            Timber.e(ex, "error retrieving latest conversations")
        }

        Timber.d("retrieveLatestConversations() ended with " + CollectionUtils.sizeOf(conversations) + " entries")
        return conversations
    }

    /**
     * A null contactId is how loadQuotedMessages looks up quotes without naming a conversation.
     */
    open fun retrieveMessage(contactId: Long?, msgId: Int, ts: Long): Message? {
        val db = client.readableDatabase
        return conversationDao.retrieveMessage(db, contactId, msgId, ts)
    }

    /**
     * Returns at once; the row is created on messageDispatcher with status 200, which getHistory
     * exports as SYSTEM, and no mentions.
     */
    open fun addSystemMessage(message: String, contactId: Long, senderId: Long, topicId: Int?, ts: Long) {
        messageDispatcher.submit {
            val msgId = conversationDao.generateMsgId()
            insertMessage(msgId, ts, senderId, contactId, topicId, 200, message, null)
            Timber.d("addSystemMessage() ended for message: $message, chatContactId: $contactId")
        }
    }

    /**
     * Queued on messageDispatcher. The row is sent by the current user with status 402 and a
     * single-space text. The FAILED CallInfoPayload goes into extraData as serialized bytes.
     */
    open fun addFailedCallMessage(contactId: Long, ts: Long, type: Protos.VideoCall.CallType?) {
        messageDispatcher.submit {
            val msgId = conversationDao.generateMsgId()
            val callInfoPayload = Protos.Envelope.CallInfoPayload.newBuilder()
                .setCallType(type)
                .setCallResult(Protos.Envelope.CallInfoPayload.CallResult.FAILED)
                .build()
            insertMessage(
                msgId,
                ts,
                client.userId,
                contactId,
                null,
                402,
                " ",
                null,
                null,
                callInfoPayload.toByteArray()
            )
            Timber.d("addFailedCallMessage() ended for chatContactId: %d ", contactId)
        }
    }

    /**
     * A retry is sent as a new message with a new msgId, and the failed row is deleted afterwards.
     * For media, the descriptor saved by a failed upload is taken out of sentMediaStorage on the
     * IO dispatcher. If no saved upload matches the msgId and ts, nothing is resent and the failed
     * row stays.
     */
    open suspend fun resendMessage(message: Message, info: PatientCaseMessagingInfo?) {
        Timber.d("resendMessage: %s", message)
        val attachmentFiles = message.attachmentFiles
        if (attachmentFiles?.isNotEmpty() == true) {
            //resending a media message, we must get the file descriptor...
            val sentMessage = withContext(Dispatchers.IO) {
                val sentMedia =
                    sentMediaStorage.find(message.msgId, message.ts)
                if (sentMedia != null) {
                    sentMediaStorage.remove(sentMedia)
                }
                sentMedia
            }
            if(sentMessage != null){
                sendMediaMessage(sentMessage.descriptor, sentMessage.contactId, sentMessage.topicId, sentMessage.ts, info)
                deleteFailedMessage(message.contactId, message.ts, message.msgId)
            }
        } else {
            // The text resend passes a null ts, so the new row gets a fresh timestamp. Mentions
            // are not carried over, while the quote and patient case info are.
            sendTextMessage(
                message.text,
                message.contactId,
                message.topicId,
                null,
                null,
                message.quotedMessage,
                info
            )
            // Deletion targets the old row's ts and msgId, so the resent row, which has its own
            // generated id, is not removed.
            deleteFailedMessage(message.contactId, message.ts, message.msgId)
        }
    }

    open fun sendTextMessage(
        text: String?,
        contactId: Long,
        topicId: Int?,
        ts: Long? = null,
        mentions: LongArray? = null,
        quotedMessage: Message? = null,
        info: PatientCaseMessagingInfo? = null
    ) {
        // Checked on the caller's thread before anything is queued, so a non-positive id throws
        // right away. Everything below runs later on localMessageDispatcher.
        require(contactId > 0) { "Invalid Contact ID: $contactId" }

        localMessageDispatcher.submit {
            val msgId = conversationDao.generateMsgId()
            val senderId = client.userId
            // Without an explicit ts the client's corrected clock is used.
            val messageTs = ts ?: client.nowCorrectedTs

            // Over 50000 characters, e.g. 50001, an empty row with status 500 is stored and
            // nothing is sent to the server.
            if (text!!.length > 50000) {
                insertMessage(msgId, messageTs, senderId, contactId, topicId, 500, "", mentions)
                Timber.d("sendTextMessage() ended exceeding the max text limit, chatContactId: %d", contactId)
                return@submit
            }
            // Patient case JSON is stored with the row and also passed on to the dispatch through
            // info.
            val extraData = info?.patientCaseDataJsonBytes
            val affectedQuotedMessage =
                if (quotedMessage != null) quotedMessage.toAffectedQuotedMessage() else null
            // Status 0 marks the row as sending until dispatchMessageToServer writes the outcome;
            // markSendingMessagesAsError turns leftover 0 rows into 500.
            insertMessage(
                msgId,
                messageTs,
                senderId,
                contactId,
                topicId,
                0,
                text,
                mentions,
                affectedQuotedMessage,
                extraData
            )

            // Queued only after the insert has finished, so the status update in
            // dispatchMessageToServer finds the row.
            messageDispatcher.submit(object : Runnable {
                override fun run() {
                    dispatchMessageToServer(
                        msgId,
                        messageTs,
                        senderId,
                        text,
                        contactId,
                        topicId,
                        mentions,
                        affectedQuotedMessage,
                        info
                    )

                    // Logged after the dispatch has returned, whether it succeeded or not.
                    if (StringUtils.useJumbojis(text)) {
                        val data = LanvovoEventData(AnalyticsProtos.Analytics.UserAnalytic.Type.JUMBOJI_SENT)
                            .setIntParam(contactId)
                        data.logEvent(context)
                    }
                }
            })
            Timber.d("sendTextMessage() ended for message: $text, chatContactId: $contactId")
        }
    }

    /**
     * Convenience overload without ts, mentions, quote or patient case info.
     */
    fun sendTextMessage(text: String?, contactId: Long, topicId: Int?) {
        sendTextMessage(text, contactId, topicId, null, null, null, null)
    }

    /**
     * Sends one stored message and always records the outcome. Status is set to 500 before
     * payloads are built, so any exception leaves 500. Otherwise it becomes the dispatchContent
     * code: 1 on success, 500 on failure. The finally block writes the status with sent = false
     * and posts MESSAGE_UPDATED whatever happened.
     */
    fun dispatchMessageToServer(
        msgId: Int,
        msgTs: Long,
        senderId: Long,
        content: Any?,
        contactId: Long,
        topicId: Int?,
        mentions: LongArray?,
        affectedQuotedMessage: Protos.Envelope.AffectedMessage?,
        info: PatientCaseMessagingInfo?
    ) {
        val contact = contactControl.findById(contactId)
        var status = 0
        try {
            status = 500
            // A null contact makes createPayloads throw, which ends in the catch with status 500.
            val payloads = createPayloads(contact, content, info)
            // An empty payload list, for example for a contact type createPayloads does not
            // handle, gives 500 without any network call.
            status = if (payloads.isNotEmpty()) {
                val groupChat = contact.isContactFromType(ContactsProto.ContactList.Contact.ContactType.GROUP
                )
                // Groups, walls and patient cases send with the conversation id as group id;
                // one-to-one chats send null.
                val groupId: Long? =
                    if (groupChat || contact.isContactFromType(ContactsProto.ContactList.Contact.ContactType.WALL
                        )
                        || contact.isContactFromType(ContactsProto.ContactList.Contact.ContactType.PATIENT_CASE
                        )
                    ) contactId else null
                val code = dispatchContent(
                    msgId,
                    msgTs,
                    groupId,
                    topicId,
                    mentions,
                    affectedQuotedMessage,
                    payloads,
                    info?.caseId
                )
                // A failed group send is retried once. The contact is reloaded with the true flag,
                // payloads are rebuilt without patient case info, and the retry drops the quote
                // and case id. Its code becomes the final status.
                if (code == 500 && groupChat) {
                    Timber.d("retrying dispatch message to server...")
                    val retryPayloads = createPayloads(contactControl.retrieveById(contactId, true), content, null)
                    dispatchContent(msgId, msgTs, groupId, topicId, mentions, null, retryPayloads, null)
                } else {
                    code
                }
            } else {
                500
            }

            if(content !is CharSequence && content is AttachmentFile){
                content.type.name.lowercase(Locale.getDefault())
            }
        } catch (ex: Exception) {
            Timber.d(ex, "Error dispatching message to: %d", contactId)
        } finally {
            updateMessageStatus(contactId, msgId, msgTs, status, false)
            eventBus.post(MessageEvent(MessageEvent.Type.MESSAGE_UPDATED, senderId, contactId, topicId))
        }
    }

    /**
     * Builds and sends a CONTENT envelope. Any exception in either phase is logged and returns
     * 500; 1 means the server accepted it. The contactId parameter is the group id chosen by the
     * caller, or null for one-to-one chats.
     */
    open fun dispatchContent(
        msgId: Int,
        msgTs: Long,
        contactId: Long?,
        topicId: Int?,
        mentions: LongArray?,
        affectedQuotedMessage: Protos.Envelope.AffectedMessage?,
        payloads: List<Protos.Envelope.Payload?>?,
        caseId: String?
    ): Int {
        val envelope: Protos.Envelope
        try {
            val builder = prepareEnvelope(
                Protos.Envelope.Type.CONTENT,
                msgId,
                msgTs,
                contactId,
                topicId,
                payloads,
                caseId
            )
            // Mentions are added only when present and non-empty.
            if (mentions != null && mentions.isNotEmpty()) {
                builder.addAllMentions(ArrayUtils.asList(mentions))
            }
            if (affectedQuotedMessage != null) {
                builder.quotedMessage = affectedQuotedMessage
            }
            envelope = builder.build()
        } catch (e: IOException) {
            Timber.d(e, "error dispatching content")
            return 500
        } catch (e: Exception) {
            Timber.e(e, "error dispatching content")
            return 500
        }

        try {
            sendEnvelope(envelope)
        } catch (e: IOException) {
            Timber.d(e, "error dispatching content")
            return 500
        } catch (e: Exception) {
            Timber.e(e, "error dispatching content")
            return 500
        }

        return 1
    }

    //synchronous call, throws exception in case of error
    @Throws(IOException::class)
    fun sendEnvelope(envelope: Protos.Envelope) {
        // Timing is used only for the debug log on success.
        val startTs = System.currentTimeMillis()
        Timber.d("sendEnvelope() called with %s", envelope.type)
        // Blocks the calling thread until the service replies; an unsuccessful response is turned
        // into an IOException.
        val result = conversationService.sendMessage(envelope).execute()
        if (!result.isSuccessful()) {
            throw IOException("Unable to send envelope to the server")
        } else {
            val duration = System.currentTimeMillis() - startTs
            Timber.d("sendEnvelope() ended in $duration ms")
        }
    }

    /**
     * type must be non-null or the !! throws. Null entries in payloads are dropped before
     * createEnvelopeBuilder sees the list.
     */
    fun prepareEnvelope(
        type: Protos.Envelope.Type?, msgId: Int, msgTs: Long, contactId: Long?,
        topicId: Int?, payloads: List<Protos.Envelope.Payload?>?, caseId: String?
    ): Protos.Envelope.Builder {
        return createEnvelopeBuilder(client, type!!, msgId, msgTs, contactId, topicId, payloads?.filterNotNull(), caseId)
    }

    /**
     * Inverse of getPendingMessageId, e.g. "12|34|5678" gives (12, 34, 5678). A missing pipe or a
     * non-numeric part throws from substring or from the number parsing.
     */
    open fun parsePendingMessageId(pendingMessageId: String): Triple<Long, Int, Long> {
        val pipeIdx1 = pendingMessageId.indexOf('|')
        val contactId = pendingMessageId.substring(0, pipeIdx1).toLong()
        val pipeIdx2 = pendingMessageId.indexOf('|', pipeIdx1 + 1)
        val msgId = pendingMessageId.substring(pipeIdx1 + 1, pipeIdx2).toInt()
        val msgTs = pendingMessageId.substring(pipeIdx2 + 1).toLong()
        return Triple(contactId, msgId, msgTs)
    }

    /**
     * Runs synchronously on the caller's thread. It inserts a sending row for the media type,
     * registers progress 0, which posts a progress event, then posts MESSAGES_UPDATED. The
     * returned id encodes the generated msgId, so a caller can parse it back and later call
     * sendPendingMediaMessage with the same msgId and ts.
     */
    open fun insertPendingMediaMessage(
        mediaType: AttachmentsProto.Attachment.Type?, contactId: Long,
        topicId: Int?, ts: Long, info: PatientCaseMessagingInfo?
    ): String {
        //1.- Create Message and insert into db...
        val client = client
        val msgId = conversationDao.generateMsgId()
        val senderId = client.userId
        insertMessage(
            msgId,
            ts,
            senderId,
            contactId,
            topicId,
            0,
            mediaType,
            null,
            null,
            info?.patientCaseDataJsonBytes
        )

        val pendingMessageId = getPendingMessageId(contactId, msgId, ts)
        Timber.d("insertPendingMediaMessage() ended with %s", pendingMessageId)

        setPendingMessageProgress(pendingMessageId, 0)

        eventBus.post(
            MessageEvent(
                MessageEvent.Type.MESSAGES_UPDATED,
                senderId,
                contactId,
                topicId
            )
        )

        return pendingMessageId
    }

    /**
     * The insert runs on localMessageDispatcher. sendPendingMediaMessage then only queues the
     * upload on messageDispatcher, so the local queue is not held up by the upload.
     */
    open fun sendMediaMessage(
        mediaDescriptor: MediaDescriptor, contactId: Long,
        topicId: Int?, ts: Long, info: PatientCaseMessagingInfo?
    ) {
        localMessageDispatcher.submit {
            //1.- Create Message and insert into db...
            val msgId = conversationDao.generateMsgId()
            insertMessage(
                msgId,
                ts,
                client.getUserId(),
                contactId,
                topicId,
                0,
                mediaDescriptor,
                null,
                null,
                info?.patientCaseDataJsonBytes
            )

            sendPendingMediaMessage(mediaDescriptor, contactId, topicId, ts, msgId, info)
        }
    }

    /**
     * The whole stream is read into memory and saved through mediaControl. On success the row gets
     * the real attachment and the message is dispatched like text. If no attachment results, from
     * an upload error or a null result, the finally block saves the descriptor for resendMessage,
     * marks the row 500 and posts MESSAGE_UPLOAD_FAILED.
     */
    open fun sendPendingMediaMessage(
        mediaDescriptor: MediaDescriptor, contactId: Long,
        topicId: Int?, ts: Long, msgId: Int, info: PatientCaseMessagingInfo?
    ) {
        messageDispatcher.submit {
            val senderId = client.userId
            var attachmentFile: AttachmentFile? = null
            var inputStream: InputStream? = null
            try {
                inputStream = mediaDescriptor.inputStream
                val uploadResult =
                    mediaControl.saveMedia(
                        mediaDescriptor.mediaMetadata,
                        IOUtils.toByteArray(inputStream),
                        null,
                        true,
                        null,
                        ts
                    )
                attachmentFile = uploadResult?.second
                if (attachmentFile != null) {
                    Timber.d("upload completed...")
                    updateAttachmentMessage(msgId, ts, attachmentFile)
                    dispatchMessageToServer(
                        msgId,
                        ts,
                        senderId,
                        attachmentFile,
                        contactId,
                        topicId,
                        null,
                        null,
                        info
                    )
                }
            } catch (ex: Exception) {
                Timber.e(ex, "Error sending media message")
            } finally {
                // Only failed uploads are stored for retry. A failure in dispatching after a
                // successful upload is recorded by dispatchMessageToServer and leaves no retry
                // entry.
                if (attachmentFile == null) {
                    val sentMediaMessage = SentMediaMessage(
                        msgId,
                        mediaDescriptor,
                        contactId,
                        topicId,
                        ts,
                        info
                    )
                    sentMediaStorage.add(sentMediaMessage)
                    updateMessageStatus(contactId, msgId, ts, 500, false)
                    eventBus.post(
                        MessageEvent(
                            MessageEvent.Type.MESSAGE_UPLOAD_FAILED,
                            senderId,
                            contactId,
                            topicId
                        )
                    )
                }
                // Runs on every path: the stream is closed and temporary linked files are removed.
                IOUtils.closeQuietly(inputStream)
                MediaAccessHelper.deleteTempLinkedFilesIfNecessary(mediaDescriptor)

                val pendingMessageId = getPendingMessageId(contactId, msgId, ts)
                // Removing the progress entry ends isPendingMessage for this message, whatever the
                // outcome.
                pendingMessageProgressMap.remove(pendingMessageId)
            }
            Timber.d("sendMediaMessage() ended with $attachmentFile")
        }
    }

    /**
     * Queued on messageDispatcher, so it runs after sends queued before it. It drops the progress
     * entry, writes status 500, and posts MESSAGES_UPDATED with no sender or topic.
     */
    open fun markMessageAsError(contactId: Long, ts: Long, msgId: Int) {
        messageDispatcher.submit {
            Timber.d(
                "markMessageAsError() called with contactId: " + contactId + ", ts: " + ts + ", msgId: " + msgId
            )

            val pendingMessageId = getPendingMessageId(contactId, msgId, ts)
            pendingMessageProgressMap.remove(pendingMessageId)

            updateMessageStatus(contactId, msgId, ts, 500, false)
            eventBus.post(
                MessageEvent(
                    MessageEvent.Type.MESSAGES_UPDATED,
                    null,
                    contactId,
                    null
                )
            )
        }
    }

    /**
     * The delete and the resync of the conversation's last message share one transaction, so both
     * commit or neither does. An exception ends the queued task before the event is posted.
     */
    open fun deleteFailedMessage(contactId: Long, ts: Long, msgId: Int) {
        messageDispatcher.submit(Runnable {
                Timber.d(
                    "deleteFailedMessage() called with contactId: " + contactId
                            + ", ts: " + ts + ", msgId: " + msgId
                )

                val db = client.writableDatabase
                db.beginTransaction()
                try {
                    conversationDao.deleteMessage(db, contactId, ts, msgId)
                    conversationDao.resyncLastConversationMessage(db, contactId)
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }

                eventBus.post(
                    MessageEvent(
                        MessageEvent.Type.MESSAGES_UPDATED,
                        null,
                        contactId,
                        null
                    )
                )
            }
        )
    }

    /**
     * Commits whatever the DAO returns and passes its boolean back; a DAO exception propagates
     * after endTransaction rolls back.
     */
    fun updateMessageStatus(contactId: Long, msgId: Int, ts: Long, status: Int, sent: Boolean = false): Boolean {
        val client = client
        val db = client.writableDatabase
        db.beginTransaction()
        try {
            val result = conversationDao.updateMessageStatus(db, contactId, msgId, ts, status, sent)
            db.setTransactionSuccessful()
            return result
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Builds one payload per recipient. A group gets one per participant returned for it. A
     * patient case gets a single payload built with the case key, which needs non-null info. A
     * contact or wall gets a single payload for the contact itself. Any other type returns an
     * empty list, and a null contact throws.
     */
    fun createPayloads(
        contact: ContactsProto.ContactList.Contact?,
        content: Any?,
        info: PatientCaseMessagingInfo? = null
    ): List<Protos.Envelope.Payload> {
        val payloads = ArrayList<Protos.Envelope.Payload>()
        val contactId = contact!!.contactId

        val contactControl = contactControl
        if (contact.isContactFromType(ContactsProto.ContactList.Contact.ContactType.GROUP)) {
            val participants: List<ContactsProto.ContactList.Contact> =
                contactControl.retrieveGroupParticipants(contactId)
            for (participant in participants) {
                if (contactId != participant.contactId && contactId != client.userId) {
                    payloads.add(preparePayload(participant, content).build())
                }
            }
        } else if (contact.isContactFromType(ContactsProto.ContactList.Contact.ContactType.PATIENT_CASE
            )
        ) {
            payloads.add(preparePatientCasePayload(contact, content, info!!.caseKey).build())
        } else if (contact.isContactFromType(ContactsProto.ContactList.Contact.ContactType.CONTACT
            ) || contact.isContactFromType(ContactsProto.ContactList.Contact.ContactType.WALL)
        ) {
            payloads.add(preparePayload(contact, content).build())
        }
        return payloads
    }

    /**
     * content must be non-null; it is turned into a body and then into a payload for the contact.
     */
    open fun preparePayload(
        contact: ContactsProto.ContactList.Contact?, content: Any?
    ): Protos.Envelope.Payload.Builder {
        return getPayloadBuilder(contact, PayloadUtils.prepareContentBody(content!!))
    }

    /**
     * extraData is the case key passed by createPayloads; contact, content and key must all be
     * non-null.
     */
    open fun preparePatientCasePayload(
        contact: ContactsProto.ContactList.Contact?, content: Any?, extraData: ByteArray?
    ): Protos.Envelope.Payload.Builder {
        val body = PayloadUtils.prepareContentBody(content!!)
        return PayloadUtils.getPatientPayloadBuilder(client.cryptoRepository, contact!!, body, extraData!!)
    }

    /**
     * Both arguments must be non-null; the client's crypto repository builds the payload for the
     * contact.
     */
    fun getPayloadBuilder(
        contact: ContactsProto.ContactList.Contact?, content: Any?
    ): Protos.Envelope.Payload.Builder {
        return PayloadUtils.getPayloadBuilder(client.cryptoRepository, contact!!, content!!)
    }

    // Does nothing here; meant to be overridden.
    open fun sendTypingIndicator(targetId: Long, topicId: Int?) {
    }

    /**
     * A received message with a topic clears its sender's typing indicator for that contact and
     * topic. Messages without a topic leave indicators untouched. Deleted messages schedule a
     * purge with no kept contact.
     */
    @Subscribe
    open fun onMessageEvent(messageEvent: MessageEvent) {
        if (messageEvent.type == MessageEvent.Type.MESSAGE_RECEIVED) {
            val message = messageEvent.data as Message?
            if (message != null && message.topicId != null) {
                resetTypingIndicator(message.contactId, message.senderId, message.topicId!!)
            }
        } else if (messageEvent.type == MessageEvent.Type.MESSAGES_DELETED) {
            doPurgeOldData(null)
        }
    }

    /**
     * A finished cloud sync schedules a purge with no kept contact.
     */
    @Subscribe
    open fun onCloudEvent(cloudEvent: CloudEvent) {
        if (cloudEvent.type == CloudEvent.Type.CLOUD_SYNC_FINISHED) {
            doPurgeOldData(null)
        }
    }

    /**
     * Only unpinning an archive schedules a purge; other archive status changes are ignored.
     */
    @Subscribe
    open fun onMediaEvent(mediaEvent: MediaEvent) {
        if (mediaEvent.type == MediaEvent.Type.ARCHIVE_STATUS_UPDATED && mediaEvent.data == AttachmentInfo.ArchiveStatus.UNPINNED) {
            doPurgeOldData(null)
        }
    }

    /**
     * Returns null when the contact cannot be loaded. For contacts that support participants it
     * also fills the participant list, the participant count, the unverified participant count and
     * the pledge count.
     */
    open fun retrieveChatInfo(chatContactId: Long, baseTs: Long, topicId: Int?, createDateHeaderMessages: Boolean): ChatInfo? {
        var chatInfo: ChatInfo? = null
        val chatContact = contactControl.retrieveById(chatContactId, false)
        if (chatContact != null) {
            chatInfo = retrieveChatInfo(chatContact, baseTs, topicId, createDateHeaderMessages)
            if (chatContact.supportsParticipants()) {
                val groupContacts = contactControl.retrieveGroupParticipants(chatContactId)
                chatInfo.setGroupUnverifiedParticipantsCount(contactControl.getMedicallyUnverifiedParticipants(groupContacts))
                chatInfo.setParticipants(groupContacts)
                chatInfo.setGroupParticipantsCount(CollectionUtils.sizeOf(groupContacts))
                chatInfo.setPledgesCount(contactControl.getGroupPledgesCount(chatContactId))
            }
        }
        return chatInfo
    }

    /**
     * The query limit depends on baseTs. Without a positive baseTs it is 2000. With one, it is the
     * larger of the count of newer messages and 2000, plus 50, e.g. 3500 newer gives 3550 and 100
     * newer gives 2050.
     */
    open fun retrieveChatInfo(
        chatContact: ContactsProto.ContactList.Contact,
        baseTs: Long,
        topicId: Int?,
        createDateHeaderMessages: Boolean
    ): ChatInfo {
        val db = client.readableDatabase
        val conversationDao = conversationDao
        val limit: Int
        if (baseTs > 0) {
            val delta = conversationDao.countMessagesGreaterThanTs(db, baseTs)
            limit = max(delta.toDouble(), 2000.0).toInt() +
                    50   //always load some messages before the oldest "delta" message...
        } else {
            limit = 2000
        }

        val chatContactId = chatContact.contactId

        Timber.d("retrieveChatInfo() called with: $chatContactId, baseTs: $baseTs topicId: $topicId, setting LIMIT to: $limit")
        val dbMessages =
            conversationDao.retrieveMessages(db, MessagesQueryFilter(chatContactId, topicId, limit))
        // Quotes are resolved before processMessages, so the returned rows already carry their
        // quoted messages.
        loadQuotedMessages(dbMessages)

        //add unread replies counters and date headers
        val messages = processMessages(dbMessages, chatContact, topicId, createDateHeaderMessages)
        val chatInfo = ChatInfo(
            chatContact, messages, conversationDao.isConversationKept(db, chatContactId)
        )

        // processMessages appends the CaseInfo last when a topic header was found, so it is read
        // back from the end of the list.
        if (!CollectionUtils.isEmpty(messages)) {
            val last = messages[messages.size - 1]
            if (last is CaseInfo) {
                chatInfo.caseInfo = last
            }
        }

        return chatInfo
    }

    /**
     * Runs one retrieveMessage call per quoting message, without a contact filter. A null element
     * in the list throws.
     */
    fun loadQuotedMessages(messages: List<Message?>?) {
        if (!CollectionUtils.isEmpty(messages)) {
            for (msg in messages!!) {
                msg!!
                if (msg.quoteMsgId != null && msg.quoteTs != null) {
                    msg.quotedMessage =
                        msg.quoteMsgId?.let { retrieveMessage(null, it, msg.quoteTs!!) }
                }
            }
        }
    }

    /**
     * Returns messages mixed with Date separators and an optional trailing CaseInfo. With a
     * topicId, the first topic header becomes the CaseInfo and is left out of the list. Topic
     * headers get their unread reply count when it is non-zero. With createDateHeaderMessages, a
     * Date holding the previous message's ts is inserted whenever the day changes, and one more
     * follows the last message.
     */
    open fun processMessages(
        messages: List<Message?>?,
        chatContact: ContactsProto.ContactList.Contact,
        topicId: Int?,
        createDateHeaderMessages: Boolean
    ): List<Any> {
        val result = ArrayList<Any>()

        val db = client.readableDatabase
        // Unread counts are fetched even when messages is empty.
        val unreadCountByTopic = conversationDao.retrieveUnreadCountByTopic(db, true, chatContact.contactId)

        if (!CollectionUtils.isEmpty(messages)) {
            // Two Calendars are reused for every comparison, using the device's default time zone
            // and locale.
            val childCreatedDate: Calendar = Calendar.getInstance()
            val parentCreatedDate: Calendar = Calendar.getInstance()
            var caseInfo: CaseInfo? = null
            var previousTs: Long = -1L

            for (i in messages!!.indices) {
                val message = messages[i]!!
                if (topicId != null && caseInfo == null) {
                    if (message.isTopicHeader) {
                        caseInfo = CaseInfo(message, chatContact)
                        continue
                    }
                }

                if (message.isTopicHeader) {
                    // A header without a topic id is looked up as topic 0.
                    val unreadReplies = unreadCountByTopic[TopicInfo(message.contactId, message.topicId ?: 0)]
                    if (unreadReplies != null && unreadReplies != 0) {
                        message.unreadTopicCount = unreadReplies
                    }
                }

                if (createDateHeaderMessages) {
                    // time calculations
                    val currentTs = message.ts
                    // Example: 10:00 Mon, 11:00 Mon, 09:00 Tue gives 10:00 Mon, 11:00 Mon,
                    // Date(11:00 Mon), 09:00 Tue, and then Date(09:00 Tue) after the loop.
                    if (previousTs != -1L) {
                        childCreatedDate.time = Date(currentTs)
                        parentCreatedDate.time = Date(previousTs)
                        // currentHour and previousHour hold the day of year, and currentDay and
                        // previousDay hold the year; the check needs both to catch the same day in
                        // different years.
                        val currentHour = childCreatedDate.get(Calendar.DAY_OF_YEAR)
                        val previousHour = parentCreatedDate.get(Calendar.DAY_OF_YEAR)

                        val currentDay = childCreatedDate.get(Calendar.YEAR)
                        val previousDay = parentCreatedDate.get(Calendar.YEAR)

                        if (currentDay != previousDay || currentHour != previousHour) {
                            result.add(Date(previousTs))
                        }
                    }

                    previousTs = currentTs
                }

                result.add(message)
            }

            // Adds the Date for the final message's day. previousTs is -1 only when no message was
            // processed with date headers on.
            if(createDateHeaderMessages && previousTs != -1L){
                val index = result.size - 1
                if(result.getOrNull(index) is CaseInfo){
                    result.add(result.size - 1, Date(previousTs))
                } else {
                    result.add(Date(previousTs))
                }
            }

            if (caseInfo != null) {
                result.add(caseInfo)
            }
        }

        return result
    }

    /**
     * True only when the DAO finds the row and it is marked as a topic header.
     */
    open fun isTopicAvailable(groupId: Long, topicId: Int): Boolean {
        val conversationDao = conversationDao
        val db = client.readableDatabase
        val messageInfo = conversationDao.getTopicHeaderInfo(db, groupId, topicId)
        return messageInfo?.isTopicHeader == true
    }

    open fun getTopicHeaderMessage(groupId: Long, topicId: Int): Message? {
        val db = client.readableDatabase
        return conversationDao.getTopicHeaderMessage(db, groupId, topicId)
    }

    open fun getTopicTotalReplies(contactId: Long, topicId: Int): Int {
        val db = client.readableDatabase
        return conversationDao.getTopicTotalReplies(db, contactId, topicId)
    }

    /**
     * A message counts as pending only while its upload progress entry exists. It is removed after
     * the upload attempt or by markMessageAsError, and it is never persisted.
     */
    open fun isPendingMessage(message: Message): Boolean {
        val pendingMessageId = getPendingMessageId(message)
        return pendingMessageProgressMap.containsKey(pendingMessageId)
    }

    open fun purgeOldRetryData() {
        sentMediaStorage.purgeOldRetryData()
    }

    /**
     * Writes without opening a transaction, unlike the other write methods here.
     */
    open fun markConversationAsSynced(contactId: Long) {
        val db = client.writableDatabase
        conversationDao.markConversationAsSynced(db, contactId)
    }

    /**
     * Every messages row with status 0 becomes 500 in raw SQL. Conversation rows are updated only
     * if at least one message changed. A send still in flight would also be marked 500 until its
     * dispatch writes its own status.
     */
    open fun markSendingMessagesAsError() {
        val db = client.writableDatabase
        db.beginTransaction()
        try {
            val args = ContentValues()
            args.put("status", 500)
            val rows = db.update("messages", args, "status = 0", null)
            if (rows > 0) {
                Timber.d("%d messages marked as ERROR from previous executions", rows)
                val lastRows = db.update("conversations", args, "status = 0", null)
                Timber.d("%d last message on conversations marked as ERROR", lastRows)
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Each call enqueues a new one-off worker; a null keepContactId keeps no conversation in
     * particular.
     */
    open fun doPurgeOldData(keepContactId: Long?) {
        Timber.d("doPurgeOldData() with %d", keepContactId)
        WorkManager.getInstance(context)
            .enqueue(PurgeOldDataWorker.newPurgeOldDataWorker(keepContactId))
    }

    /**
     * Commits only when the DAO reports success, and returns that same result.
     */
    open fun saveKeptConversations(contactIds: List<Long>?): Boolean {
        val db = client.writableDatabase
        db.beginTransaction()
        try {
            val result = conversationDao.saveKeptConversations(db, contactIds)
            if (result) {
                db.setTransactionSuccessful()
            }
            Timber.d("saveKeptConversations() ended with: %b", result)
            return result
        } finally {
            db.endTransaction()
        }
    }

    /**
     * With isSecure, a payload is built only for a contact that has a non-empty public box key.
     * The content is chosen in this order: topic header as CaseInfo, call or rich bubble as the
     * whole message, non-empty text, first attachment. Without isSecure, a plain payload wraps the
     * text unless the row is deleted. The recipient is the contact, or ourselves with our own key
     * version when the contact is the sender.
     */
    fun getPayload(msg: Message, contact: ContactsProto.ContactList.Contact?, isSecure: Boolean): Protos.Envelope.Payload? {
        var payloadBuilder: Protos.Envelope.Payload.Builder? = null
        if (isSecure) {
            try {
                // A missing or empty key leaves the builder null, so the method returns null and
                // getHistory drops the message.
                if (contact!!.publicBoxKey != null && contact.publicBoxKey.size() > 0) {
                    if (msg.isTopicHeader) {
                        payloadBuilder = preparePayload(contact, CaseInfo(msg, contact))
                    } else if (msg.status == Message.STATUS_CALL || msg.richBubbleData != null) {
                        payloadBuilder = preparePayload(contact, msg)
                    } else if (!TextUtils.isEmpty(msg.text)) {
                        payloadBuilder = preparePayload(contact, msg.text)
                    } else if (msg.attachmentFiles != null) {
                        payloadBuilder = preparePayload(contact, msg.attachmentFiles!![0])
                    }
                }
            } catch (ex: CryptoControl.CryptoException) {
                //ignore...
            }
        } else {
            payloadBuilder = Protos.Envelope.Payload.newBuilder()
            // Only add the text if the message is not deleted
            if (msg.status != Message.STATUS_DELETED) {
                val part = Protos.ContentMessage.Part.newBuilder()
                    .setText(StringUtils.emptyIfNull(msg.text)).build()
                payloadBuilder.setPayload(
                    ByteString.copyFrom(
                        Protos.ContentMessage.newBuilder().addParts(part).build().toByteArray()
                    ))
            }
        }
        if (payloadBuilder != null) {
            payloadBuilder.recipient =
                if (contact!!.contactId != msg.senderId) contact.contactId else client.getUserId()
            payloadBuilder.recipientKeyVersion =
                if (contact.contactId != msg.senderId) contact.keyVersion else client.getKeyVersion()
            return payloadBuilder.build()
        }
        return null
    }

    /**
     * Sorts in place in descending contactId order, e.g. [3, 8, 5] becomes [8, 5, 3].
     */
    fun sortParticipants(participants: MutableList<ContactsProto.ContactList.Contact>) {
        participants.sortWith { lhs, rhs -> rhs.contactId.compareTo(lhs.contactId) }
    }

    /**
     * The key uses the chat that is current at call time, so a call after resetCurrentChat targets
     * a key starting with "null".
     */
    open fun removeChatTextEntry(topicId: Int?) {
        val key = "" + currentChatContactId + topicId
        chatTextEntryPerChat.remove(key)
    }

    /**
     * Replaces any existing draft under the same current-chat-and-topic key.
     */
    open fun addChatTextEntry(topicId: Int?, chatTextEntryPair: Pair<*, *>) {
        val key = "" + currentChatContactId + topicId
        chatTextEntryPerChat.put(key, chatTextEntryPair)
    }

    /**
     * Returns null when no draft was stored under the current chat and topic key.
     */
    open fun getChatTextEntry(topicId: Int?): Pair<*, *>? {
        val key = "" + currentChatContactId + topicId
        return chatTextEntryPerChat[key]
    }

    companion object {
        /**
         * Builds the id from the message's own contact id, msgId and ts, so it matches the id made
         * when the upload started.
         */
        fun getPendingMessageId(message: Message): String {
            return getPendingMessageId(
                message.contactId,
                message.msgId,
                message.ts
            )
        }

        /**
         * Format is contactId|msgId|ts, e.g. (12, 34, 5678) gives "12|34|5678", which
         * parsePendingMessageId reads back.
         */
        fun getPendingMessageId(contactId: Long, msgId: Int, ts: Long): String {
            return "" + contactId + "|" + msgId + "|" + ts
        }
    }
}
