package com.lanvovo.android.notifications.repository

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.edit
import androidx.core.util.Pair
import com.lanvovo.android.R
import com.lanvovo.android.chat.data.model.Conversation.MediaType
import com.lanvovo.android.chat.data.model.Message
import com.lanvovo.android.chat.data.model.Conversation
import com.lanvovo.android.chat.data.model.conversationMediaType
import com.lanvovo.android.chat.data.model.toMediaType
import com.lanvovo.android.chat.data.repository.ConversationControl
import com.lanvovo.android.client.repository.EnvelopeRepository
import com.lanvovo.android.event.MessageEvent
import com.lanvovo.android.injection.entrypoints.repository.NotificationsRepositoryEntryPoint
import com.lanvovo.android.notifications.helper.NotificationsChannelsHelper
import com.lanvovo.android.notifications.model.ChannelInfo
import com.lanvovo.android.notifications.model.NotificationInfo
import com.lanvovo.android.notifications.model.NotificationUpdateInfo
import com.lanvovo.android.notifications.model.isSuppressed
import com.lanvovo.android.notifications.model.toNotificationInfo
import com.lanvovo.android.notifications.util.PendingNotificationsStorage
import com.lanvovo.android.patientcases.repo.PatientCasesRepository
import com.lanvovo.android.persistence.db.dao.ConversationDao
import com.lanvovo.android.protocol.data.model.getEnvelopeChatContactId
import com.lanvovo.android.protocol.util.isDefaultValue
import com.lanvovo.android.repository.ChatRepository
import com.lanvovo.android.repository.ContactRepository
import com.lanvovo.android.settings.repository.PersistentSettingsRepository
import com.lanvovo.android.util.CollectionUtils
import com.lanvovo.android.util.MainTab
import com.lanvovo.android.util.MentionsUtils
import com.lanvovo.android.util.logInitialized
import com.lanvovo.android.util.removeLineBreaks
import com.lanvovo.protocol.ContactsProto.ContactList.Contact.ContactType
import com.lanvovo.protocol.Protos
import com.squareup.otto.Subscribe
import dagger.hilt.android.EarlyEntryPoints
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import timber.log.Timber

internal const val PREF_CHAT_PENDING_NOTIFICATIONS_DATA = "PREF_CHAT_PENDING_NOTIFICATIONS_DATA"
internal const val PREF_CASE_PENDING_NOTIFICATIONS_DATA = "PREF_CASE_PENDING_NOTIFICATIONS_DATA"
internal const val PREF_NETWORK_PENDING_NOTIFICATIONS_DATA = "PREF_NETWORK_PENDING_NOTIFICATIONS_DATA"
internal const val PREF_FEED_PENDING_NOTIFICATIONS_DATA = "PREF_FEED_PENDING_NOTIFICATIONS_DATA"
internal const val PREF_SYSTEM_PENDING_NOTIFICATIONS_DATA = "PREF_SYSTEM_PENDING_NOTIFICATIONS_DATA"

internal const val PREF_NOTIFICATIONS_CLEARED_TIME = "PREF_NOTIFICATIONS_CLEARED_TIME"

open class NotificationsRepository @Inject constructor(
    private val context: Context,
    private val notificationChannelHelper: NotificationsChannelsHelper,
    private val applicationScope: CoroutineScope,
    private val patientCasesRepository: PatientCasesRepository,
    private val envelopeRepository: EnvelopeRepository,
    private val persistentSettingsRepository: PersistentSettingsRepository,
    private val chatRepository: ChatRepository,
    private val sharedPreferences: SharedPreferences,
    private val conversationDao: ConversationDao,
) {

    var hiltEntryPoint: NotificationsRepositoryEntryPoint
        private set

    private val _notificationUpdateInfoSharedFlow = MutableSharedFlow<NotificationUpdateInfo>()
    val notificationUpdateInfoSharedFlow: SharedFlow<NotificationUpdateInfo>
        get() = _notificationUpdateInfoSharedFlow

    internal val pendingChatNotificationsStorage = PendingNotificationsStorage(
        sharedPreferences,
        PREF_CHAT_PENDING_NOTIFICATIONS_DATA
    )
    internal val pendingCaseNotificationsStorage = PendingNotificationsStorage(
        sharedPreferences,
        PREF_CASE_PENDING_NOTIFICATIONS_DATA
    )
    internal val pendingNetworkNotificationsStorage = PendingNotificationsStorage(
        sharedPreferences,
        PREF_NETWORK_PENDING_NOTIFICATIONS_DATA
    )
    internal val pendingFeedNotificationsStorage = PendingNotificationsStorage(
        sharedPreferences,
        PREF_FEED_PENDING_NOTIFICATIONS_DATA
    )
    internal val pendingSystemNotificationsStorage = PendingNotificationsStorage(
        sharedPreferences,
        PREF_SYSTEM_PENDING_NOTIFICATIONS_DATA
    )

    /**
     * Counter rather than a flag, because a StateFlow drops an assignment equal to its current
     * value; each increment is a new value, so every check request reaches the collector.
     */
    private val dispatchExistingFlow = MutableStateFlow(0)

    private val dispatchNewFlow = MutableStateFlow(0)

    init {
        hiltEntryPoint = EarlyEntryPoints.get(
            context,
            NotificationsRepositoryEntryPoint::class.java
        )

        // Notification channels only exist from Android O onward; older versions have nothing to
        // configure.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ensureNotificationChannelsConfigured()
        }

        // All five storages are loaded before the bus subscription and the envelope collection
        // start in this same coroutine, so no handler works on storage that has not been loaded
        // yet.
        applicationScope.launch {
            pendingChatNotificationsStorage.load()
            pendingCaseNotificationsStorage.load()
            pendingNetworkNotificationsStorage.load()
            pendingFeedNotificationsStorage.load()
            pendingSystemNotificationsStorage.load()

            hiltEntryPoint.eventBus().register(this@NotificationsRepository)

            // Envelopes are handled one at a time, in arrival order, inside this coroutine; a slow
            // handler delays the next envelope, which the elapsed time below makes visible in the
            // log.
            envelopeRepository.envelopeFlow.collect { envelope ->
                val timerStart = System.currentTimeMillis()
                Timber.d("handling new envelope: ${envelope.type}")

                when (envelope.type) {
                    Protos.Envelope.Type.PATIENT_CASE_UPDATED -> handlePcUpdatedEnvelope(envelope)
                    Protos.Envelope.Type.SILENT_NOTIFICATION -> handleSystemEnvelope(envelope)
                    Protos.Envelope.Type.NOTIFICATION -> handleShowModalEnvelope(envelope)
                    Protos.Envelope.Type.CASE_MESSAGE -> handleCaseEnvelope(envelope)
                    // the others (messages, reads, deletions, cases, modals) as the repository's envelope collector routes them
                    else -> EnvelopeCollector(this@NotificationsRepository).emit(envelope)
                }

                val timerEnd = System.currentTimeMillis()
                Timber.d("envelope-handle-time: ${timerEnd - timerStart}")
            }
        }

        applicationScope.launch(Dispatchers.Default) {
            // The filter skips the initial 0, so no sync runs at startup until a check is actually
            // requested.
            dispatchExistingFlow
                .filter { it > 0 }
                .debounce(2000)
                .collectLatest {
                    syncPendingChatNotifications(NotificationUpdateInfo.Type.CHAT_MESSAGES_UPDATED)
                }
        }

        applicationScope.launch(Dispatchers.Default) {
            dispatchNewFlow
                .filter { it > 0 }
                .debounce(500)
                .collectLatest {
                    syncPendingChatNotifications(NotificationUpdateInfo.Type.CHAT_MESSAGES_ADDED)
                }
        }

        this::class.java.logInitialized()
    }

    fun ensureNotificationChannelsConfigured() {
        notificationChannelHelper.rebuildNotificationChannels(false, false)
    }

    fun clearNotifications() {
        applicationScope.launch {
            doClearNotifications()
        }
    }

    suspend fun doClearNotifications() {
        Timber.d("doClearNotifications() called")

        // Storages are emptied before the cleared time is written, and the event is dispatched
        // only after both steps.
        pendingChatNotificationsStorage.clearData()
        pendingCaseNotificationsStorage.clearData()
        pendingNetworkNotificationsStorage.clearData()
        pendingFeedNotificationsStorage.clearData()
        pendingSystemNotificationsStorage.clearData()

        val client = hiltEntryPoint.client()

        with(sharedPreferences) {
            edit {
                // The client-corrected timestamp is stored. Later unread queries pass it as
                // clearedTime, and -1 is read when nothing was ever cleared.
                putLong(PREF_NOTIFICATIONS_CLEARED_TIME, client.getCorrectedTs(System.currentTimeMillis()))
            }
        }

        dispatchEvent(NotificationUpdateInfo(NotificationUpdateInfo.Type.NOTIFICATIONS_CLEARED))
    }

    suspend fun dispatchEvent(event: NotificationUpdateInfo) {
        _notificationUpdateInfoSharedFlow.emit(event)
    }

    open fun shouldHandlePushNotifications(): Boolean {
        val client = hiltEntryPoint.client()
        // Push payloads are handled only while the client is registered and offline; while online,
        // the same messages arrive through the envelope flow instead.
        return client.isRegistered && isNotificationsEnabled() && !client.isOnline
    }

    fun shouldSuppress(envelope: Protos.Envelope): Boolean {
        val client = hiltEntryPoint.client()
        val contactId = envelope.getEnvelopeChatContactId(client.userId)
        val activeChatContactId = client.conversationControl.currentChatContactId

        // Suppress only when this chat is open and the app is in the foreground; otherwise the
        // notification's own suppression setting decides.
        return if (activeChatContactId != null && activeChatContactId == contactId && !client.isAppInBackground) {
            true
        } else {
            envelope.notification.isSuppressed()
        }
    }

    private fun getPatientCaseTitle(
        conversationControl: ConversationControl,
        message: Message
    ): String? {
        val conversations = conversationControl.retrieveLatestConversations(
            listOf(ContactType.PATIENT_CASE)
        )
        val correctPc = conversations.filterIsInstance<Conversation>().firstOrNull { it.contactId == message.contactId }
        return correctPc?.patientCaseData?.title
    }

    fun shouldHandleInSessionNotifications(): Boolean = isNotificationsEnabled()

    open fun isNotificationsEnabled(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManagerCompat = NotificationManagerCompat.from(context)
            notificationManagerCompat.areNotificationsEnabled() &&
                notificationChannelHelper.isChannelEnabled(ChannelInfo.CHANNEL_ID_MESSAGES)
        } else {
            // Before Android O there are no channels, so a stored preference decides, and it
            // defaults to enabled when unset.
            sharedPreferences.getBoolean("notifications_new_message", true)
        }
    }

    @Subscribe
    open fun onMessageEvent(event: MessageEvent) {
        Timber.d("onMessageEvent() called with $event")
        if (event.type === MessageEvent.Type.MESSAGES_UPDATED) {
            performUpdateExistingNotificationsCheck()
        }
    }

    fun performNewNotificationsCheck() {
        dispatchNewFlow.value++
        Timber.d("performNewNotificationsCheck() called...${dispatchNewFlow.value}")
    }

    open fun performUpdateExistingNotificationsCheck() {
        dispatchExistingFlow.value++
        Timber.d("performUpdateExistingNotificationsCheck() called...${dispatchExistingFlow.value}")
    }

    internal suspend fun syncPendingChatNotifications(type: NotificationUpdateInfo.Type) {
        // The storage returns the ids of notifications dropped by this save, so the UI can cancel
        // them in the same update that carries the new list.
        val canceledIds = pendingChatNotificationsStorage.savePendingNotifications(
            collectPendingNotificationsForChats()
        )
        syncNotifications(type, canceledIds)
    }

    internal suspend fun syncNotifications(
        type: NotificationUpdateInfo.Type,
        canceledNotificationIds: List<Int> = emptyList()
    ) {
        val pendingChatNotifications = pendingChatNotificationsStorage.getPendingNotifications()
        val pendingCaseNotifications = pendingCaseNotificationsStorage.getPendingNotifications()
        val pendingNetworkNotifications = pendingNetworkNotificationsStorage.getPendingNotifications()
        val pendingFeedNotifications = pendingFeedNotificationsStorage.getPendingNotifications()
        val pendingSystemNotifications = pendingSystemNotificationsStorage.getPendingNotifications()

        Timber.d(
            "syncNotifications()....pendingChatNotifications: ${pendingChatNotifications.size}, " +
            "pendingCaseNotifications: ${pendingCaseNotifications.size}, " +
            "pendingNetworkNotifications: ${pendingNetworkNotifications.size}, " +
            "pendingFeedNotifications: ${pendingFeedNotifications.size} " +
            "...pendingSystemNotifications: ${pendingSystemNotifications.size} " +
            "...canceledNotificationIds: $canceledNotificationIds"
        )

        // When every storage is empty, a NOTIFICATIONS_CLEARED event is sent instead, still
        // carrying the canceled ids, so stale notifications get removed.
        if (
            pendingChatNotifications.isNotEmpty() ||
            pendingCaseNotifications.isNotEmpty() ||
            pendingNetworkNotifications.isNotEmpty() ||
            pendingFeedNotifications.isNotEmpty() ||
            pendingSystemNotifications.isNotEmpty()
        ) {
            // Merge order is chat, case, network, feed, then system; consumers receive one flat
            // list in that order.
            val pendingNotifications = arrayListOf<NotificationInfo>()

            pendingNotifications.addAll(pendingChatNotifications)
            pendingNotifications.addAll(pendingCaseNotifications)
            pendingNotifications.addAll(pendingNetworkNotifications)
            pendingNotifications.addAll(pendingFeedNotifications)
            pendingNotifications.addAll(pendingSystemNotifications)

            dispatchEvent(
                NotificationUpdateInfo(
                    type,
                    pendingNotifications = pendingNotifications,
                    canceledNotificationIds = canceledNotificationIds
                )
            )
        } else {
            dispatchEvent(
                NotificationUpdateInfo(
                    NotificationUpdateInfo.Type.NOTIFICATIONS_CLEARED,
                    canceledNotificationIds = canceledNotificationIds
                )
            )
        }
    }

    private suspend fun collectPendingNotificationsForChats(): List<NotificationInfo> {
        // With the user unavailable, an empty list is returned, so the sync sees no pending chat
        // messages.
        if (!persistentSettingsRepository.isUserAvailable()) {
            Timber.d("User currently not available...skipping notifications update")
            return emptyList()
        }

        val client = hiltEntryPoint.client()
        val notifications = arrayListOf<NotificationInfo>()

        val conversationControl: ConversationControl = client.conversationControl
        val contactRepository = client.getContactRepository()
        val userId = client.userId
        val activeChatContactId = conversationControl.currentChatContactId
        val mutedContactIds = hiltEntryPoint.persistentSettingsRepository().getMutedConversationIds().toSet()

        // -1 means the notifications were never cleared.
        val clearedTime = sharedPreferences.getLong(PREF_NOTIFICATIONS_CLEARED_TIME, -1L)

        val messages = chatRepository.retrieveUnreadMessages(null, null, clearedTime, false)

        // A message is shown unless its chat is open in the foreground. A muted chat is shown only
        // when the current user is among the mentions.
        messages?.forEach { messageNB ->
            // Avoid showing chat pop-ups for the chat that is currently open
            // also avoid showing chat pop-ups for muted chats, unless the user is mentioned
            if ((client.isAppInBackground || activeChatContactId == null || activeChatContactId != messageNB.contactId)
                && (!mutedContactIds.contains(messageNB.contactId) || CollectionUtils.contains(messageNB.mentions, userId))) {

                // Sender and conversation contacts are loaded before the name lookups below, which
                // read from the repository.
                ensureRelatedContactsLoaded(contactRepository, messageNB)

                val pair = prepareContent(messageNB)

                val cont = contactRepository.findById(messageNB.contactId)

                // Patient-case conversations are titled with the case title; any other contact
                // uses its name, and a missing contact gives an empty title.
                val nTitle: String? =
                    if (cont?.type == ContactType.PATIENT_CASE && !cont?.patientCaseId.isNullOrBlank()) {
                        getPatientCaseTitle(conversationControl, messageNB)
                    } else {
                        cont?.name
                    }

                val notification = NotificationInfo(
                    contactId = messageNB.contactId,
                    senderId = messageNB.senderId,
                    defaultTextWithContent = pair.first,
                    type = NotificationInfo.Type.TEXT,
                    msgId = messageNB.msgId,
                    ts = messageNB.ts,
                    contactName = nTitle ?: "",
                    senderName = contactRepository.getContactDisplayName(messageNB.senderId),
                    receivedTs = messageNB.ts,
                    topicId = messageNB.topicId,
                    title = pair.second
                )

                notifications.add(notification)
            }
        }

        return notifications
    }

    private fun prepareContent(message: Message): Pair<String, String> {
        val cond = hiltEntryPoint.client().contactControl
        val isGroupContact = cond.isGroupContact(message.contactId)

        val mediaType = message.conversationMediaType
        // A message with a topic id belongs to a case thread and gets case wording. Plain chat
        // messages use the media wording, or else their text.
        return if (message.topicId == null) {
            if (mediaType != null) getMediaTypeCopies(mediaType, isGroupContact)!!
            else {
                // Rich bubble content takes priority over the plain text; an empty string is used
                // when both are null.
                val body = (if (message.richBubbleData != null) message.richBubbleData.content
                else message.text) ?: ""

                // Mentions are converted to printable text only when the message has mentions, so
                // plain bodies pass through unchanged.
                val newBody = if (!message.mentions.isNullOrEmpty())
                    MentionsUtils.extractPrintableText(body)
                else
                    body

                Pair(
                    newBody,
                    context.getString(
                        if (isGroupContact) R.string.has_sent_you_text_group
                        else R.string.has_sent_you_text
                    )
                )
            }
        } else {
            getCaseMessageCopies(message, isGroupContact)
        }
    }

    private suspend fun ensureRelatedContactsLoaded(contactRepository: ContactRepository, message: Message) {
        val contactIds = hashSetOf<Long>().apply {
            // Id 0 is skipped as unset, and the set removes the duplicate when sender and
            // conversation ids are equal.
            if (message.senderId != 0L) add(message.senderId)
            if (message.contactId != 0L) add(message.contactId)
        }
        contactRepository.ensureContactsLoaded(contactIds.toTypedArray())
    }

    private fun getMediaTypeCopies(mediaType: MediaType, groupChat: Boolean): Pair<String, String>? =
        when (mediaType) {
            MediaType.IMAGE -> Pair(
                context.getString(if (groupChat) R.string.has_sent_you_image_group else R.string.has_sent_you_image),
                context.getString(if (groupChat) R.string.has_sent_you_image_group else R.string.has_sent_you_image),
            )
            MediaType.VIDEO -> Pair(
                context.getString(if (groupChat) R.string.has_sent_you_video_group else R.string.has_sent_you_video),
                context.getString(if (groupChat) R.string.has_sent_you_video_group else R.string.has_sent_you_video),
            )
            MediaType.PDF -> Pair(
                context.getString(if (groupChat) R.string.has_sent_you_document_group else R.string.has_sent_you_document),
                context.getString(if (groupChat) R.string.has_sent_you_document_group else R.string.has_sent_you_document),
            )
            MediaType.AUDIO -> Pair(
                context.getString(if (groupChat) R.string.has_sent_you_audio_group else R.string.has_sent_you_audio),
                context.getString(if (groupChat) R.string.has_sent_you_audio_group else R.string.has_sent_you_audio),
            )
            MediaType.REFERENCE -> Pair(
                context.getString(if (groupChat) R.string.has_sent_you_document_group else R.string.has_sent_you_document),
                context.getString(if (groupChat) R.string.has_sent_you_document_group else R.string.has_sent_you_document),
            )
            else -> null
        }

    private fun getCaseMessageCopies(message: Message, groupChat: Boolean): Pair<String, String> {
        // Only reached from prepareContent when topicId is non-null.
        val topicId = message.topicId!!
        // A topic header announces a new case; any other message is a reply within an existing
        // case.
        return if (message.isTopicHeader) {
            Pair(
                "\uD83D\uDCC1 ${context.getString(R.string.case_new)} ${message.title}",
                context.getString(
                    R.string.case_subline, topicId.toString(),
                    context.getString(if (groupChat) R.string.has_created_case_group else R.string.has_created_case)
                )
            )
        } else {
            val headerMessage = hiltEntryPoint.client().conversationControl.getTopicHeaderMessage(message.contactId, topicId)
            val mediaType = message.attachmentFiles?.firstOrNull()?.mediaMetadata?.mediaType?.toMediaType()
            // The prefix names the case from its header message, for example "<prefix><case
            // title>: " followed by the body.
            val bodyRowTextBase = "\uD83D\uDCC1 ${headerMessage?.title}: "
            if (mediaType != null) {
                val mediaCopies = getMediaTypeCopies(mediaType, groupChat)
                Pair(
                    bodyRowTextBase + mediaCopies!!.first,
                    context.getString(
                        R.string.case_subline, topicId.toString(),
                        mediaCopies.second
                    )
                )
            } else {
                Pair(
                    bodyRowTextBase + message.text,
                    context.getString(
                        if (groupChat) R.string.has_sent_you_case_group else R.string.has_sent_you_case
                    ),
                )
            }
        }
    }

    suspend fun handlePushNotification(notificationInfo: NotificationInfo, unreadCount: Int?) {
        Timber.d("handlePushNotification() called with notificationInfo: $notificationInfo, unreadCount: $unreadCount")
        if (shouldHandlePushNotifications()) {
            handleNewNotificationFromEnvelope(notificationInfo)
        } else {
            Timber.d("push notification ignored by user setting.")
        }
    }

    internal suspend fun handlePcUpdatedEnvelope(envelope: Protos.Envelope) {
        // Without a patient case id there is no case to refresh.
        if (envelope.patientCaseId.isNullOrBlank()) {
            return
        }
        try {
            patientCasesRepository.retrieveCaseView(
                caseId = envelope.patientCaseId,
                forceUpdate = true // Make sure to load the updated case view version
            )
            val pcData = patientCasesRepository.getPatientCaseData(envelope.groupId, refresh = true)
            val json = if (pcData != null) {
                val jsonStr = Json.encodeToString(pcData)
                jsonStr.toByteArray()
            } else null

            // The last conversation message is re-synced with the refreshed case data, or with
            // null when no data was returned.
            conversationDao.resyncLastConversationMessage(
                writableDatabase = hiltEntryPoint.client().writableDatabase,
                contactId = envelope.getEnvelopeChatContactId(hiltEntryPoint.client().userId),
                extraData = json
            )
        } catch (e: Exception) {
            // A lost access right is an expected outcome, so it is logged at debug level rather
            // than as an error.
            if (e.message?.contains("The user has no access to view this case") == true) {
                Timber.d(e, "Tried to update a Patient Case that the user hasn't got access to (${envelope.patientCaseId}).")
            } else {
                Timber.e(e, "Error handling PATIENT_CASE_UPDATED envelope:")
            }
        }
    }

    internal suspend fun handleShowModalEnvelope(envelope: Protos.Envelope) {
        val client = hiltEntryPoint.client()

        val notification = envelope.notification
        val eType = envelope.type
        Timber.d("envelope.type: $eType, envelope.notification: ${notification?.toString()?.removeLineBreaks()}")

        // Empty (default) or suppressed notifications are dropped, and only TEXT and
        // SERVER_SPECIFIED types are shown.
        if (notification.isDefaultValue() || notification.isSuppressed()) return

        if (notification.type ==  Protos.Envelope.Notification.Type.TEXT ||
            notification.type ==  Protos.Envelope.Notification.Type.SERVER_SPECIFIED) {

            val nInfo = notification.toNotificationInfo(envelope = envelope, client = client)

            handleNewNotificationFromEnvelope(nInfo)
        }
    }

    internal suspend fun handleSystemEnvelope(envelope: Protos.Envelope) {
        // System notifications are kept only for patient cases and only when no suppression is
        // set.
        if (envelope.patientCaseId.isNullOrBlank()) return

        if (envelope.notification.suppression != Protos.Envelope.Notification.SuppressionType.NONE) return

        val client = hiltEntryPoint.client()

        val notification = envelope.notification
        // The contact title is replaced with the generic patient-case label.
        val nInfo = notification.toNotificationInfo(envelope = envelope, client = client).copy(
            contactName = context.getString(R.string.patient_case_notification)
        )

        pendingSystemNotificationsStorage.addPendingNotification(nInfo)
        syncNotifications(NotificationUpdateInfo.Type.SYSTEM_MESSAGE)
    }

    internal suspend fun handleCaseEnvelope(envelope: Protos.Envelope) {
        val client = hiltEntryPoint.client()

        val notification = envelope.notification
        val eType = envelope.type
        Timber.d("envelope.type: $eType, envelope.notification: ${notification?.toString()?.removeLineBreaks()}")

        if (notification.isDefaultValue() || notification.isSuppressed()) return

        if (notification.type ==  Protos.Envelope.Notification.Type.TEXT ||
            notification.type ==  Protos.Envelope.Notification.Type.SERVER_SPECIFIED) {

            val nInfo = notification.toNotificationInfo(envelope = envelope, client = client)

            handleNewNotificationFromEnvelope(nInfo)
        }
    }

    private suspend fun handleNewNotificationFromEnvelope(notificationInfo: NotificationInfo) {
        if (!notificationInfo.isCaseNotification) {
            pendingChatNotificationsStorage.addPendingNotification(notificationInfo)
            syncNotifications(NotificationUpdateInfo.Type.CHAT_MESSAGES_ADDED)
        } else {
            // Case notifications are stored per target tab; tabs other than cases and network feed
            // are dropped without a sync.
            val pendingStorage = when (notificationInfo.targetTab) {
                MainTab.CASES -> pendingCaseNotificationsStorage
                MainTab.NETWORK_FEED -> pendingFeedNotificationsStorage
                else -> return // ignore notifications for unsupported tabs
            }

            pendingStorage.addPendingNotification(notificationInfo)
            syncNotifications(NotificationUpdateInfo.Type.CASE_REPLIES_ADDED)
        }
    }

    fun removePendingSystemNotification(notificationId: Int) = applicationScope.launch(Dispatchers.IO) {
        val pending = pendingSystemNotificationsStorage.getPendingNotifications()
        val newPending = pending.filterNot {
            it.notificationId == notificationId
        }

        // Clearing first makes the save replace the whole stored list with the filtered one
        // instead of merging into it.
        pendingSystemNotificationsStorage.clearData()
        pendingSystemNotificationsStorage.savePendingNotifications(newPending)

        // The removed id is passed as canceled so the UI also dismisses the shown notification.
        syncNotifications(
            type = NotificationUpdateInfo.Type.SYSTEM_MESSAGE,
            canceledNotificationIds = listOf(notificationId)
        )
    }

    fun markNotificationsAsCleared(
        caseId: String?,
        targetTabName: String?,
        contactId: Long?,
        notificationTs: Long
    ) = applicationScope.launch(Dispatchers.IO, block = MarkNotificationsAsClearedAction(
            caseId,
            targetTabName,
            contactId,
            notificationTs,
            this@NotificationsRepository
        ))

    companion object
}
