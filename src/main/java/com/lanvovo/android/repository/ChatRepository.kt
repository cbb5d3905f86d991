/*
 * Bridges the local conversation database and the chat server by recording reactions and message
 * statuses locally and sending protocol envelopes through ChatService. Reactions are written
 * locally first, announced on the event bus, then sent, and the local change is reversed if
 * sending fails. Read marking runs on one single-thread dispatcher: each message is set to read
 * locally before its READ receipt is sent. Deletes set a pending status, send a delete envelope,
 * and on success log one analytics event per message. Registration on the event bus happens in
 * init, so bus events are re-emitted on eventFlow and a block event can trigger a conversation
 * delete.
 */
package com.lanvovo.android.repository

import android.content.ContentValues
import android.content.Context
import com.lanvovo.android.Client
import com.lanvovo.android.ClientServiceFactory
import com.lanvovo.android.analytics.LanvovoEventData
import com.lanvovo.android.chat.data.mapper.toAffectedMessage
import com.lanvovo.android.chat.data.model.CaseInfo
import com.lanvovo.android.chat.data.model.Message
import com.lanvovo.android.chat.data.repository.ConversationControl
import com.lanvovo.android.chat.service.ChatService
import com.lanvovo.android.contacts.data.model.isContactFromType
import com.lanvovo.android.contacts.data.model.isGroupContact
import com.lanvovo.android.event.ContactEvent
import com.lanvovo.android.event.MessageEvent
import com.lanvovo.android.model.Reaction
import com.lanvovo.android.persistence.db.dao.ConversationDao
import com.lanvovo.android.protocol.data.model.createDeleteForAllEnvelope
import com.lanvovo.android.protocol.data.model.createDeleteForMeEnvelope
import com.lanvovo.android.protocol.data.model.createEnvelope
import com.lanvovo.android.protocol.data.model.createEnvelopeBuilder
import com.lanvovo.android.protocol.data.model.getEnvelopeChatContactId
import com.lanvovo.android.protocol.util.PayloadUtils
import com.lanvovo.android.settings.repository.FeaturesRepository
import com.lanvovo.android.settings.repository.PersistentSettingsRepository
import com.lanvovo.android.util.CollectionUtils.orEmpty
import com.lanvovo.android.util.EventBus
import com.lanvovo.android.util.LanvovoUtils
import com.lanvovo.android.util.logEvent
import com.lanvovo.android.util.logInitialized
import com.lanvovo.protocol.AnalyticsProtos.Analytics
import com.lanvovo.protocol.ContactsProto.ContactList
import com.lanvovo.protocol.ContactsProto.ContactList.Contact.ContactType
import com.lanvovo.protocol.EnvelopeKt.payload
import com.lanvovo.protocol.HistoryProtos
import com.lanvovo.protocol.Protos.Envelope
import com.lanvovo.protocol.Protos.Envelope.Type
import com.squareup.otto.Subscribe
import java.io.IOException
import java.util.concurrent.Executors
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import net.sqlcipher.database.SQLiteDatabase
import retrofit2.Response
import timber.log.Timber

@Suppress("TooManyFunctions", "UnnecessaryLocalVariable", "LongMethod", "LargeClass")
open class ChatRepository @Inject constructor(
    private var context: Context,
    private val applicationScope: CoroutineScope,
    private val conversationDao: ConversationDao,
    private val clientServiceFactory: ClientServiceFactory,
    private val client: Client,
    private val eventBus: EventBus,
    private val contactRepository: ContactRepository,
    private val persistentSettingsRepository: PersistentSettingsRepository,
    private val conversationControl: ConversationControl,
    private val featuresRepository: FeaturesRepository
) {
    /**
     * Backed by a single-thread executor, so blocks run on it by markConversationMessagesAsRead
     * and markMsgAsRead execute one at a time, in submission order; this class never shuts the
     * executor down.
     */
    private val markAsUnreadCoroutineDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    private val messagesBeingMarkedAsRead = mutableSetOf<Any>()
    /**
     * Guards the read-modify-write in insertOrUpdateReaction, so two coroutines on this instance
     * cannot both read the same contact list and then overwrite each other's change.
     */
    private val reactionsMutex = Mutex()

    /**
     * Created with no replay and no extra buffer: events emitted while nobody collects are
     * dropped, and emit suspends until the current collectors take the event.
     */
    private val _eventSharedFlow = MutableSharedFlow<MessageEvent>()
    /**
     * Collectors receive every MessageEvent that onMessageEvent re-emits from the bus.
     */
    open val eventFlow = _eventSharedFlow

    init {
        javaClass.logInitialized()
        eventBus.register(this)
    }

    /**
     * Otto calls this on the posting thread; launching in applicationScope lets the suspending
     * emit wait for collectors without blocking the poster.
     */
    @Subscribe
    open fun onMessageEvent(event: MessageEvent) {
        applicationScope.launch {
            _eventSharedFlow.emit(event)
        }
    }

    /**
     * Moves the database lookup onto the IO dispatcher.
     */
    open suspend fun retrieveMessage(contactId: Long, msgId: Int, ts: Long): Message? {
        return withContext(Dispatchers.IO) {
            conversationControl.retrieveMessage(contactId, msgId, ts)
        }
    }

    /**
     * Only schedules the unread flag in settings; no message status changes here.
     */
    open suspend fun markChatAsUnread(contactId: Long) {
        persistentSettingsRepository.scheduleUnreadSettingsUpdate(contactId, true)
    }

    /**
     * Messages are marked read and receipts are sent before the unread flag is scheduled to false;
     * forceReadAll passes through to select every message instead of only unread ones.
     */
    open suspend fun markChatAsRead(contactId: Long, topicId: Int? = null, forceReadAll: Boolean = false) {
        markConversationMessagesAsRead(contactId, topicId, forceReadAll)
        persistentSettingsRepository.scheduleUnreadSettingsUpdate(contactId, false)
    }

    /**
     * Keeps one row per message and reaction value, listing the reacting contact ids. Example:
     * stored [5,7], removal of 7 gives [5] with count 1 and is stored as "5"; removing 5 from [5]
     * leaves an empty list, so the row is deleted; adding 7 to [5,7] leaves the list unchanged and
     * rewrites the same row.
     */
    open suspend fun insertOrUpdateReaction(
        contactId: Long,
        msgId: Int,
        ts: Long,
        value: String,
        reactingContactId: Long,
        removal: Boolean
    ) {
        // The lock spans both the lookup and the write, which keeps the computed list based on the
        // latest stored state.
        reactionsMutex.withLock {
            val existentReaction = retrieveReaction(
                contactId = contactId,
                msgId = msgId,
                ts = ts,
                value = value
            )
            // Adding an id already present keeps the list as is, so repeated additions never
            // duplicate a contact. A removal with no stored row yields an empty list and goes to
            // the delete branch.
            val contactIds = if (existentReaction != null) {
                if (removal) {
                    existentReaction.contactsIds.minus(reactingContactId)
                } else if (!existentReaction.contactsIds.contains(reactingContactId)) {
                    existentReaction.contactsIds.plus(reactingContactId)
                } else {
                    existentReaction.contactsIds
                }
            } else {
                if (removal) {
                    emptyList()
                } else {
                    listOf(reactingContactId)
                }
            }

            // The stored count is always the size of the stored list, so the two columns agree.
            val count = contactIds.size
            // Unlike retrieveReaction, this write runs on the caller's dispatcher inside an
            // explicit transaction.
            val database = client.writableDatabase
            database.beginTransaction()
            try {
                // An empty list removes the row instead of storing a count of zero.
                if (contactIds.isNotEmpty()) {
                    conversationDao.insertOrUpdateReactions(
                        writableDatabase = database,
                        contactId = contactId,
                        msgId = msgId,
                        ts = ts,
                        emoji = value,
                        count = count,
                        reactionsList = contactIds.joinToString(separator = ",")
                    )
                } else {
                    conversationDao.deleteReaction(
                        writableDatabase = database,
                        contactId = contactId,
                        msgId = msgId,
                        ts = ts,
                        emoji = value
                    )
                }
                // Reached only if the DAO call did not throw; otherwise endTransaction rolls back
                // and the exception leaves withLock, which still releases the mutex.
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }
    }

    /**
     * unreadOnly is the inverse of forceReadAll, and ts 0 sets no lower time bound. Each message
     * is stored as read before its receipt goes out. dispatchReadReceipt turns failures into
     * false, and that value is ignored here, so a failed receipt still leaves the message read
     * locally.
     */
    suspend fun markConversationMessagesAsRead(contactId: Long, topicId: Int?, forceReadAll: Boolean) {
        withContext(markAsUnreadCoroutineDispatcher) {
            retrieveUnreadMessages(contactId, topicId, 0, !forceReadAll).forEach { markMessageAsReadLocally(it.contactId, it.msgId, it.ts); dispatchReadReceipt(it) }
        }
    }

    /**
     * Sends one NEW_TOPIC envelope with a payload per recipient. Returns true once sendEnvelope
     * returns without throwing; any exception inside the try is logged and yields false.
     */
    open suspend fun createTopic(caseInfo: CaseInfo): Boolean {
        var result = false
        val ts = client.nowCorrectedTs
        val msgId = conversationDao.generateMsgId()
        // The `!!` sits outside the try, so a case with no contact throws NullPointerException to
        // the caller instead of returning false.
        val caseContact = caseInfo.contact!!
        val caseId = caseContact.contactId

        try {
            val envelopePayloads = createPayloads(caseContact, caseInfo)
            // With no payloads, for example for a contact type other than group, contact or wall,
            // nothing is sent and the result stays false.
            if (envelopePayloads.isNotEmpty()) {
                // Group cases carry their own id as groupId; other cases send with no group.
                val groupId = if (contactRepository.isGroupContact(caseId)) caseId else null
                val envelope = prepareEnvelope(
                    type = Type.NEW_TOPIC,
                    msgId = msgId,
                    ts = ts,
                    groupId = groupId,
                    topicId = null,
                    payloads = envelopePayloads
                ).build()

                sendEnvelope(envelope)
                result = true
            }
        } catch (e: Exception) {
            Timber.d(e, "Error creating topic")
        }
        return result
    }

    /**
     * A group yields one payload per participant that passes the check in the loop; a CONTACT or
     * WALL contact yields a single payload; any other type returns an empty list.
     */
    fun createPayloads(contact: ContactList.Contact, content: Any): MutableList<Envelope.Payload> {
        val payloads = mutableListOf<Envelope.Payload>()

        val contactId = contact.contactId
        if (contact.isContactFromType(ContactType.GROUP)) {
            contactRepository
                .retrieveGroupParticipants(contactId)
                .forEach {
                    if (contactId != it.contactId && contactId != client.userId) {
                        payloads.add(
                            preparePayload(contact = it, content = content).build()
                        )
                    }
                }
        } else if (contact.isContactFromType(ContactType.CONTACT) || contact.isContactFromType(ContactType.WALL)) {
            payloads.add(
                preparePayload(contact = contact, content = content).build()
            )
        }

        return payloads
    }

    /**
     * Converts content with PayloadUtils.prepareContentBody, then builds the payload through
     * getPayloadBuilder with the client's crypto repository.
     */
    fun preparePayload(contact: ContactList.Contact, content: Any) =
        getPayloadBuilder(contact, PayloadUtils.prepareContentBody(content))

    fun getPayloadBuilder(contact: ContactList.Contact, contentBody: Any): Envelope.Payload.Builder {
        val securityRepository = client.cryptoRepository
        val payloadBuilder = PayloadUtils.getPayloadBuilder(securityRepository, contact, contentBody)
        return payloadBuilder
    }

    /**
     * Null payloads are dropped before building, and patientCaseId is always passed as null from
     * here.
     */
    fun prepareEnvelope(
        type: Type,
        msgId: Int,
        ts: Long,
        groupId: Long?,
        topicId: Int?,
        payloads: List<Envelope.Payload?>
    ): Envelope.Builder {
        return createEnvelopeBuilder(
            client = client,
            type = type,
            msgId = msgId,
            ts = ts,
            groupId = groupId,
            topicId = topicId,
            payloadList = payloads.filterNotNull(),
            patientCaseId = null
        )
    }

    /**
     * A null DAO result becomes an empty list, so callers can iterate without null checks.
     */
    open suspend fun retrieveUnreadMessages(contactId: Long?, topicId: Int?, ts: Long, unreadOnly: Boolean): List<Message> {
        return conversationDao.retrieveUnreadMessages(client.readableDatabase, contactId, topicId, ts, unreadOnly) ?: emptyList()
    }

    /**
     * Only the topic's header message is marked read; if there is no header, nothing happens.
     */
    open suspend fun topicAsRead(originContactId: Long, topicId: Int) {
        val topicMessageToRead = conversationControl.getTopicHeaderMessage(originContactId, topicId)
        if (topicMessageToRead != null) {
            Timber.d("topicAsRead() called with contactId: $originContactId, topicId: $topicId")
            markMsgAsRead(topicMessageToRead, reasonNotifyPatientCase = true)
        }
    }

    /**
     * Optimistic update. The local reaction change and a MESSAGE_UPDATED event come before the
     * network send. If sendEnvelope returns false or throws IOException, the same change is
     * applied again with removal inverted, a second event is posted, and false is returned.
     */
    open suspend fun sendReaction(
        contactId: Long,
        patientCaseId: String?,
        value: String,
        message: Message,
        topicId: Int? = null,
        removal: Boolean = false
    ): Boolean {
        // The contact may be null; recipientKeyVersion is then left unset.
        val contact = contactRepository.findById(contactId)
        val reaction = Envelope.Payload.newBuilder().apply {
            recipient = contactId
            contact?.let { this.recipientKeyVersion = it.keyVersion }
            this.reaction = value
        }.build()
        // Group, wall and patient case contacts send the reaction with their id as groupId; direct
        // contacts send none.
        val groupId: Long? =
            if (contact.isContactFromType(ContactType.GROUP) || contact.isContactFromType(ContactType.WALL) ||
                contact.isContactFromType(ContactType.PATIENT_CASE)
            ) {
                contactId
            } else {
                null
            }
        val envelope = Envelope.newBuilder().apply {
            this.addPayload(reaction)
            this.ts = client.nowCorrectedTs
            type = if (removal) Type.REACTION_REMOVED else Type.REACTION_ADDED
            senderId = client.userId
            msgId = LanvovoUtils.generateMsgId()
            senderKeyVersion = client.keyVersion
            patientCaseId?.let { this.patientCaseId = it }
            if (contact.isGroupContact()) {
                this.groupId = contactId
            }
            groupId?.let { this.groupId = it }
            topicId?.let {
                this.topicId = it
            }
            patientCaseId?.let { this.patientCaseId = it }
            // quotedMessage identifies the reacted-to message for the receiver.
            this.quotedMessage = message.toAffectedMessage()
        }.build()

        insertOrUpdateReaction(
            contactId = contactId,
            msgId = message.msgId,
            ts = message.ts,
            value = value,
            reactingContactId = client.userId,
            removal = removal
        )
        eventBus.post(MessageEvent(MessageEvent.Type.MESSAGE_UPDATED, client.userId, contactId, envelope.topicId))
        val wasSuccessful = try {
            sendEnvelope(envelope)
        } catch (e: IOException) {
            Timber.d(e, "error sending reaction")
            false
        }
        if (wasSuccessful) {
            return true
        } else {
            // Example: adding for a user absent from [5] stores [5,user]; the inverse removal
            // restores [5].
            insertOrUpdateReaction(
                contactId = contactId,
                msgId = message.msgId,
                ts = message.ts,
                value = value,
                reactingContactId = client.userId,
                removal = !removal
            )
            eventBus.post(MessageEvent(MessageEvent.Type.MESSAGE_UPDATED, client.userId, contactId, envelope.topicId))
            return false
        }
    }

    /**
     * Each reacting contact id becomes one addition, so replaying the same history leaves the
     * stored lists unchanged. The chat id is derived from the envelope relative to the current
     * user.
     */
    open suspend fun addReactionsFromHistoryMessage(message: HistoryProtos.HistoryMessage) {
        message.reactionsList.forEach {
            it.contactIdsList.forEach { reactingContactId ->
                insertOrUpdateReaction(
                    contactId = message.envelope.getEnvelopeChatContactId(client.userId),
                    msgId = message.envelope.msgId,
                    ts = message.envelope.ts,
                    value = it.value,
                    reactingContactId = reactingContactId,
                    removal = false
                )
            }
        }
    }

    /**
     * Reads on the IO dispatcher; returns null when no row matches.
     */
    open suspend fun retrieveReaction(contactId: Long, msgId: Int, ts: Long, value: String): Reaction? {
        return withContext(Dispatchers.IO) {
            conversationDao.retrieveReaction(client.readableDatabase, contactId, msgId, ts, value)
        }
    }

    /**
     * Shares the serial dispatcher with markConversationMessagesAsRead, so single and bulk marking
     * never interleave.
     */
    open suspend fun markMsgAsRead(message: Message, reasonNotifyPatientCase: Boolean) {
        withContext(markAsUnreadCoroutineDispatcher) {
            markMessageAsReadLocally(message.contactId, message.msgId, message.ts); dispatchReadReceipt(message)
        }
    }

    /**
     * Acknowledges a message by sending a READ envelope addressed to its sender. The envelope
     * reuses the message's msgId and topicId but carries the current corrected time. Returns the
     * send result; IOException is logged at debug level, other exceptions at error level, and both
     * yield false.
     */
    suspend fun dispatchReadReceipt(message: Message): Boolean {
        Timber.d("dispatchReadReceipt() called with msgId: %d", message.msgId)
        return try {
            val contactId = message.contactId
            val contact = contactRepository.findById(contactId)
            // Unlike sendReaction, only group and wall contacts set groupId here; patient case
            // contacts do not.
            val groupId: Long? =
                if (contact.isContactFromType(ContactType.GROUP) || contact.isContactFromType(ContactType.WALL)) {
                    contactId
                } else {
                    null
                }
            val payloads: Array<Envelope.Payload> = arrayOf(
                payload {
                    this.recipient = message.senderId
                }
            )
            val envelope = createEnvelope(
                client = client,
                type = Type.READ,
                msgId = message.msgId,
                ts = client.nowCorrectedTs,
                groupId = groupId,
                topicId = message.topicId,
                payloads = *payloads
            )
            sendEnvelope(envelope)
        } catch (e: IOException) {
            Timber.d(e, "error dispatching read receipt...msgId: %d", message.msgId)
            false
        } catch (e: Exception) {
            Timber.e(e, "error dispatching read receipt...msgId: %d", message.msgId)
            false
        }
    }

    /**
     * True only for a successful HTTP response; network IOExceptions propagate to callers, which
     * catch them.
     */
    suspend fun sendEnvelope(envelope: Envelope): Boolean {
        Timber.d("sendEnvelope() called with %s", envelope.type)
        val chatService: ChatService = getChatService()
        val response: Response<*> = chatService.sendMessage(envelope)
        return response.isSuccessful
    }

    /**
     * Handles a read notice from elsewhere: marks the message read and posts a MESSAGE_READ event
     * with no ids. Returns the launched Job.
     */
    open fun onReadEnvelope(contactId: Long, msgId: Int, ts: Long) = applicationScope.launch {
        markMessageAsReadLocally(contactId, msgId, ts)
        eventBus.post(MessageEvent(MessageEvent.Type.MESSAGE_READ))
    }

    suspend fun markMessageAsReadLocally(contactId: Long, msgId: Int, ts: Long) {
        // status 3 marks the message as read
        updateMessageStatus(contactId, msgId, ts, 3, true)
    }

    /**
     * Updates all given messages in one transaction. A null newStatus writes each Message's own
     * status field back, which is how deletes are reverted. An exception is logged, not rethrown;
     * setTransactionSuccessful is skipped, so none of the updates are kept. A null list commits an
     * empty transaction.
     */
    fun updateMessageStatus(contactId: Long, messages: List<Message>?, newStatus: Int?, force: Boolean) {
        val database = client.writableDatabase
        database.beginTransaction()
        try {
            orEmpty(messages).forEach {
                val status = newStatus ?: it.status
                conversationDao.updateMessageStatus(database, contactId, it.msgId, it.ts, status, force)
            }
            database.setTransactionSuccessful()
        } catch (e: Exception) {
            Timber.e(e, "ChatRepository.updateMessageStatus() error:")
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Single-message update on the IO dispatcher. The DAO result is returned, and an exception
     * rolls back the transaction and propagates.
     */
    suspend fun updateMessageStatus(
        contactId: Long,
        msgId: Int,
        ts: Long,
        status: Int,
        respectStatusOrder: Boolean
    ): Boolean {
        return withContext(Dispatchers.IO) {
            val result: Boolean
            val database = client.writableDatabase
            database.beginTransaction()
            try {
                result = conversationDao.updateMessageStatus(database, contactId, msgId, ts, status, respectStatusOrder)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
            result
        }
    }

    /**
     * Example: msgId 12 and ts 1700 give "12-1700".
     */
    open fun getMsgIdDashTs(message: Message): String {
        return "${message.msgId}-${message.ts}"
    }

    /**
     * Requests the service from the factory on every call instead of caching it.
     */
    fun getChatService(): ChatService {
        return clientServiceFactory.getService(ChatService::class.java)
    }

    /**
     * Runs the DAO delete on the IO dispatcher.
     */
    open suspend fun deleteConversation(contactId: Long) {
        withContext(Dispatchers.IO) {
            conversationDao.deleteConversation(client.writableDatabase, contactId)
        }
    }

    /**
     * Returns true only when the server accepted the envelope. A delete-for-me that fails keeps
     * status 4 locally, while a failed delete-for-all restores each message's prior status through
     * the null-status overload.
     */
    open suspend fun dispatchDeleteMessages(contactId: Long, messages: List<Message>?, deleteForAll: Boolean): Boolean {
        Timber.d("dispatchDeleteMessages() called")
        try {
            // status 4 is set before sending and reverted if a delete for all fails
            updateMessageStatus(contactId, messages, 4, force = false)

            val affectedMessages = messages.orEmpty().map { it.toAffectedMessage() }
            val ts = client.nowCorrectedTs
            val userId = client.userId

            val deleteEnvelope = if (deleteForAll) {
                // Group and patient case conversations also set the patient-case notification flag
                // on a delete for all.
                val notifyPatientCase =
                    contactRepository.isGroupContact(contactId) || contactRepository.isPatientCase(contactId)
                createDeleteForAllEnvelope(contactId, affectedMessages, userId, ts, notifyPatientCase)
            } else {
                createDeleteForMeEnvelope(contactId, affectedMessages, userId, ts)
            }

            // A rejected delete returns false; only an accepted one is logged as an analytics
            // event.
            if (!sendEnvelope(deleteEnvelope)) {
                if (deleteForAll) {
                    updateMessageStatus(contactId, messages, newStatus = null, force = false)
                }
                return false
            }
            sendDeleteEvent(contactId, deleteForAll, messages)
            return true
        } catch (e: IOException) {
            Timber.d(e, "error dispatching delete envelope")
            if (deleteForAll) {
                updateMessageStatus(contactId, messages, newStatus = null, force = false)
            }
        } catch (e: Exception) {
            Timber.e(e, "error dispatching delete envelope")
            if (deleteForAll) {
                updateMessageStatus(contactId, messages, newStatus = null, force = false)
            }
        }
        return false
    }

    /**
     * Logs one analytics event per message. The double parameter is the message age in
     * milliseconds since createdTs, and the string parameter is "case" for topic headers,
     * otherwise "message". The context checks group before patient case, so a contact that is both
     * reports "group".
     */
    fun sendDeleteEvent(contactId: Long, deleteForAll: Boolean, messages: List<Message>?) {
        val isGroup = contactRepository.isGroupContact(contactId)
        val isPatientCase = contactRepository.isPatientCase(contactId)
        orEmpty(messages).forEach {
            LanvovoEventData(
                if (deleteForAll) {
                    Analytics.UserAnalytic.Type.DELETE_FOR_ALL
                } else {
                    Analytics.UserAnalytic.Type.DELETE_FOR_ME
                }
            )
                .setDoubleParam((System.currentTimeMillis() - it.createdTs).toDouble())
                .setStringParam(if (it.isTopicHeader) "case" else "message")
                .setAnalyticsContext(
                    when {
                        isGroup -> "group"
                        isPatientCase -> "patient_case"
                        else -> "user"
                    }
                ).logEvent(context)
        }
    }

    /**
     * Deletes the conversation only for CONTACT_BLOCKED events with a Long id and extras whose
     * "delete_conversation" flag is true. The delete is launched in applicationScope because this
     * callback cannot suspend. A data value of another type makes the cast throw.
     */
    @Subscribe
    open fun onContactEvent(event: ContactEvent) {
        Timber.d("onContactEvent() called with: %s", event)
        if (event.type === ContactEvent.Type.CONTACT_BLOCKED) {
            val contactId = event.data as Long?
            if (contactId != null && event.extras != null) {
                val deleteConversationOnBlock = event.extras!!.getBoolean("delete_conversation", false)
                if (deleteConversationOnBlock) {
                    applicationScope.launch {
                        deleteConversation(contactId)
                    }
                }
            }
        }
    }

    /**
     * Moves the update onto the IO dispatcher and discards its Boolean result.
     */
    open suspend fun keepConversation(contactId: Long, keep: Boolean, category: String?) {
        withContext(Dispatchers.IO) {
            updateKeepConversationOnDatabase(client.writableDatabase, keep, contactId)
        }
    }

    /**
     * Writes keep as 1 or 0 on the conversations row for the contact. Returns true when at least
     * one row changed and false when the contact has no conversation row. The commit happens only
     * if the update does not throw.
     */
    fun updateKeepConversationOnDatabase(database: SQLiteDatabase, keep: Boolean, contactId: Long): Boolean {
        var result: Boolean
        database.beginTransaction()
        try {
            val cv = ContentValues()
            cv.put("keep", if (keep) 1 else 0)
            val update = database.update(
                "conversations",
                cv,
                "contact_id" + " = " + contactId,
                null
            )
            result = update > 0
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
        return result
    }
}
