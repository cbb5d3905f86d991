/*
 * Turns a batch of pending message notifications into one Android notification per conversation
 * plus one group summary. handleNotificationsUpdate first calls prepareNotifications, which drops
 * entries without a contact name or grouping key, buckets the rest by grouping key and marks
 * entries newer than lastNotificationTs as fresh. Each bucket then gets one builder, a style
 * filled with its messages, and content and delete PendingIntents. lastNotificationTs is state
 * kept across calls and moves forward as messages are handled. The conversation notifications are
 * dispatched before the summary.
 */
package com.lanvovo.android.notifications.helper

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.Person
import com.lanvovo.android.R
import com.lanvovo.android.actions.OpenAction
import com.lanvovo.android.actions.OpenRequest
import com.lanvovo.android.contacts.data.model.PersonContact
import com.lanvovo.android.contacts.data.model.getLargeIcon
import com.lanvovo.android.contacts.data.model.isGroupContact
import com.lanvovo.android.media.util.audio.AudioUtils
import com.lanvovo.android.notifications.model.ChannelInfo
import com.lanvovo.android.notifications.model.NotificationInfo
import com.lanvovo.android.notifications.model.NotificationMessage
import com.lanvovo.android.notifications.model.NotificationUpdateInfo
import com.lanvovo.android.receivers.NotificationsClearedBroadcastReceiver
import com.lanvovo.android.util.MainTab
import com.lanvovo.android.util.getOpenAppIntent
import com.lanvovo.protocol.ContactsProto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Every field is read once, at construction, from the NotificationsHelper passed in, so this class
 * and that helper share the same client, repositories and preferences.
 */
class MessagesNotificationsHelper(val notificationsHelper: NotificationsHelper) {

    val context = notificationsHelper.context
    private val client = notificationsHelper.client
    private val caseDetailRepository = notificationsHelper.caseDetailRepository
    private val featuresRepository = notificationsHelper.featuresRepository
    val contactRepository = notificationsHelper.contactRepository
    private val sharedPreferences = notificationsHelper.sharedPreferences
    private val patientCasesRepository = notificationsHelper.patientCasesRepository

    companion object {
        /**
         * The summary is dispatched under this constant and its PendingIntents use it as their
         * request code, and the same value is used on every update.
         */
        private const val NOTIFICATIONS_MESSAGES_SUMMARY_ID = 1

        /**
         * All conversation notifications and the summary carry this group key, so Android bundles
         * them under the summary.
         */
        const val GROUPING_KEY_MESSAGES = "GROUPING_KEY_MESSAGES"
    }

    /**
     * Receive timestamp of the newest message handled so far. The -1 start means that on the first
     * update any entry with receivedTs of 0 or more counts as fresh. It lives only as long as this
     * instance.
     */
    private var lastNotificationTs: Long = -1L

    /**
     * TextUtils.isEmpty treats null and "" alike, so entries with either value in contactName or
     * groupingKey are rejected.
     */
    private fun NotificationInfo.isValidNotification() : Boolean {
        return !TextUtils.isEmpty(contactName) && !TextUtils.isEmpty(groupingKey)
    }

    /**
     * Builds the two inputs of handleNotificationsUpdate without changing lastNotificationTs. Each
     * bucket keeps the input order, so last() later picks the last entry given. Freshness is a
     * strict comparison: with lastNotificationTs at 1000, an entry received at 1000 is not fresh
     * and one at 1001 is.
     */
    private fun prepareNotifications(info: NotificationUpdateInfo): Pair<MutableMap<String, MutableList<NotificationInfo>>, MutableSet<NotificationInfo>> {
        val freshNotifications = mutableSetOf<NotificationInfo>()
        val groupedNotifications = mutableMapOf<String, MutableList<NotificationInfo>>()

        for (notificationInfo in info.pendingNotifications) {
            if (!notificationInfo.isValidNotification()) {
                Timber.d("Skipping invalid notification %s", notificationInfo)

                continue
            }

            // The !! cannot throw here, because isValidNotification already rejected null keys.
            val groupingKey = notificationInfo.groupingKey!!

            // The first entry for a key creates its list and later ones append to it, so no bucket
            // is ever empty.
            if (groupedNotifications[groupingKey] != null) {
                groupedNotifications[groupingKey]!!.add(notificationInfo)
            } else {
                groupedNotifications[groupingKey] = ArrayList<NotificationInfo>().apply {
                    this.add(notificationInfo)
                }
            }

            if (notificationInfo.receivedTs > lastNotificationTs) {
                freshNotifications.add(notificationInfo)
            }
        }
        return Pair(groupedNotifications, freshNotifications)
    }

    /**
     * Runs on Dispatchers.IO and suspends the caller until dispatching ends. When no entry
     * survives validation, nothing is built or dispatched.
     */
    internal suspend fun handleNotificationsUpdate(info: NotificationUpdateInfo) = withContext(Dispatchers.IO) {
        val (groupedNotifications, freshNotifications) = prepareNotifications(info)
        val groupedChatNotifications = mutableListOf<Pair<Int, Notification>>()
        val summaryBuilder = NotificationCompat.InboxStyle()
        var totalNotificationsCount = 0

        /*
        One grouped notification for each conversation, built from all of its pending messages.
         */
        for ((_, groupedMessages) in groupedNotifications) {
            // The last entry of the bucket stands for the whole conversation. Its timestamp,
            // title, ids, tab and intents apply to every message in the group.
            val notification = groupedMessages.last()
            val targetTab = notification.targetTab
            // A conversation alerts only when the update type adds chat messages or case replies,
            // its representative entry is fresh, and the sender and screen checks pass. Otherwise
            // the builder is made silent.
            val shouldShowHeadsUp = isNewNotification(info, freshNotifications, notification)
                    && shouldShowHeadsUpNotification(notification)
            val silent = !shouldShowHeadsUp
            val contact = notification.contactId?.let { id ->
                contactRepository.retrieveById(id)
            }
            // contact is null when contactId is null or the repository returns nothing, and then
            // the conversation is not treated as a patient case.
            val isPatientCase = contact != null && contact.type == ContactsProto.ContactList.Contact.ContactType.PATIENT_CASE
            val isChat = notification.isChatNotification
            // A conversation counts as a group when it is a case notification, a patient case, or
            // a contact that isGroupContact reports as a group. That call takes the nullable
            // contact as it is.
            val isGroupConversation = notification.isCaseNotification || isPatientCase ||
                    contact.isGroupContact()
            val contactId = notification.contactId
            val notificationId = notification.notificationId
            val messageCount = groupedMessages.size
            val title = NotificationsHelper.getTitleForNotification(notification)
            val builder = newNotificationBuilder(GROUPING_KEY_MESSAGES, silent).apply {
                setWhen(notification.ts)
                setNumber(messageCount)
                setContentTitle(title)

                // Buckets hold at least one entry, so the footer is always set. messageCount
                // serves both as the plural quantity and as the format argument, so 3 messages
                // select the plural form for 3.
                if (messageCount > 0) {
                    val footer = context.resources.getQuantityString(R.plurals.notifications_footer,
                            messageCount, messageCount)
                    setContentText(footer)
                }

                if (isChat) {
                    // toNotificationMessage throws IllegalArgumentException through requireNotNull
                    // when the contact or the sender cannot be resolved. Catching it here means
                    // only the large icon is left out.
                    val notificationMessage = try {
                        notification.toNotificationMessage()
                    } catch (e: IllegalArgumentException) {
                        Timber.e(e, "MessagesNotificationsHelper.handleNotificationsUpdate contact not found")
                        null
                    }
                    val largeIcon = notificationMessage?.let { getLargeIcon(it.chatPersonContact) }

                    if (largeIcon != null) {
                        setLargeIcon(largeIcon)
                    }
                }
            }

            /*
            For each grouped notification set a proper message title and update the summary
            notification lines.
             */
            val lineTitle = if (messageCount == 1) {
                // A single message shows its own text as the summary line. With 3 messages the
                // line becomes the plural summary string for 3.
                notification.defaultText
            } else {
                context.resources.getQuantityString(R.plurals.notifications_summary, messageCount, messageCount)
            }

            summaryBuilder.addLine(lineTitle)

            // The enum ordinal is sent to both intents, so reordering NotificationUpdateInfo.Type
            // changes the values that receivers see.
            val updateType = info.type.ordinal
            val intent = buildNotificationIntent(notification, targetTab, isChat, isPatientCase, updateType)
            val style = setupNotificationStyle(isChat, isPatientCase, notification, isGroupConversation)

            /*
            Loop through the single messages within each grouped notification and push the
            content of each one into the related notification style.
             */
            groupedMessages.forEach { pendingNotification ->
                val notificationMessage = try {
                    // Same lookup as above, repeated for every message in the bucket.
                    pendingNotification.toNotificationMessage()
                } catch (e: IllegalArgumentException) {
                    Timber.e(e, "MessagesNotificationsHelper.handleNotificationsUpdate contact not found")
                    // A message whose contact is missing is left out of the style, but its
                    // timestamp still advances lastNotificationTs, so it does not count as fresh
                    // on a later update.
                    lastNotificationTs = Math.max(lastNotificationTs, pendingNotification.receivedTs)
                    return@forEach
                }
                val message = notificationMessage.message
                val senderDisplayName = message.person?.name

                // setupNotificationStyle may return either style. InboxStyle takes plain lines,
                // with the sender name prefixed for group conversations. MessagingStyle takes the
                // full Message together with its Person.
                when (style) {
                    is NotificationCompat.InboxStyle -> {
                        val line = if (isGroupConversation) {
                            context.getString(R.string.notification_inbox_line, senderDisplayName, message.text)
                        } else {
                            message.text
                        }

                        style.addLine(line)
                    }

                    is NotificationCompat.MessagingStyle -> style.addMessage(message)
                }

                /*
                Remember the newest handled message, so it is not treated as fresh again.
                 */
                lastNotificationTs = Math.max(lastNotificationTs, pendingNotification.receivedTs)
            }

            builder.setStyle(style)
            // notificationId is the request code. With FLAG_UPDATE_CURRENT, a later update for the
            // same conversation replaces the extras of the existing PendingIntent instead of
            // creating a second one.
            builder.setContentIntent(PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            // The delete intent carries the conversation's id, update type, case, tab, contact and
            // timestamp, so the receiver knows which conversation was dismissed.
            builder.setDeleteIntent(PendingIntent.getBroadcast(context.applicationContext, notificationId,
                    NotificationsClearedBroadcastReceiver.createClearNotificationsIntent(notificationId,
                            info.type.ordinal, notification.caseId,
                            targetTab?.name, contactId, notification.ts), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))

            groupedChatNotifications.add(Pair(notificationId, builder.build()))

            // This sums messages across all conversations and becomes the number shown on the
            // summary.
            totalNotificationsCount += messageCount
        }

        /* Summary notification with one line for each conversation. */
        if (groupedChatNotifications.isNotEmpty()) {
            // The summary opens the app without a deep link. It is stamped with the current time
            // and from_push, not with a message timestamp.
            val intent = notificationsHelper.context.getOpenAppIntent().apply {
                putExtra("notification_ts", System.currentTimeMillis())
                putExtra("from_push", true)
            }

            val summaryNotification = buildSummaryNotification(summaryBuilder,
                    totalNotificationsCount, intent)
            NotificationManagerCompat.from(context)

            // The children go out before the summary, so the summary is posted after the
            // notifications of its group.
            for ((notificationId, notification) in groupedChatNotifications) {
                notificationsHelper.dispatchNotification(notificationId, notification)
            }
            notificationsHelper.dispatchNotification(NOTIFICATIONS_MESSAGES_SUMMARY_ID, summaryNotification)
        }
    }

    /**
     * newNotificationBuilder() is called with its defaults, so the summary is always silent. Its
     * delete intent is built without arguments, unlike the per-conversation ones.
     */
    private fun buildSummaryNotification(
        summaryBuilder: NotificationCompat.InboxStyle,
        totalNotificationsCount: Int,
        intent: Intent
    ): Notification =
            newNotificationBuilder().setStyle(summaryBuilder)
            .setGroup(GROUPING_KEY_MESSAGES)
            .setGroupSummary(true)
            .setNumber(totalNotificationsCount)
            .setDeleteIntent(PendingIntent.getBroadcast(context.applicationContext,
                    NOTIFICATIONS_MESSAGES_SUMMARY_ID,
                    NotificationsClearedBroadcastReceiver.createClearNotificationsIntent(),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
                .setContentIntent(PendingIntent.getActivity(context,
                        NOTIFICATIONS_MESSAGES_SUMMARY_ID, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            .build()

    /**
     * Setup notification style based on notification type and group conversation.
     *
     * @param isChat true if it's a chat message
     * @param isPatientCase true is the message comes from a patient case
     * @param notification notification data
     * @param isGroupConversation true if group conversation
     * @return the notification style, an inbox style if it could not be set up
     */
    private suspend fun setupNotificationStyle(isChat: Boolean, isPatientCase: Boolean,
                               notification: NotificationInfo, isGroupConversation: Boolean): NotificationCompat.Style {
        // The checks run in order. A chat that is not a patient case uses the chat contact's
        // Person and name. A patient case uses the sender's Person with contactName as the title.
        // Anything else gets InboxStyle. Any exception, including a failed contact lookup inside
        // toNotificationMessage, also falls back to InboxStyle.
        return try {
            when {
                isChat && !isPatientCase -> {
                    val chatPersonContact = notification.toNotificationMessage().chatPersonContact
                    NotificationCompat.MessagingStyle(chatPersonContact.person)
                        .setConversationTitle(chatPersonContact.name)
                        .setGroupConversation(isGroupConversation)
                }

                isPatientCase -> {
                    val style = NotificationCompat.MessagingStyle(notification.toNotificationMessage().senderPersonContact.person)
                    style.run {
                        setConversationTitle(notification.contactName)
                        isGroupConversation.let { setGroupConversation(it) }
                    }
                }

                else -> NotificationCompat.InboxStyle()
            }
        } catch (e: Exception) {
            Timber.e("MessagesNotificationsHelper.setupNotificationStyle error", e)
            NotificationCompat.InboxStyle()
        }
    }

    /**
     * Build the intent to be launched for a notification.
     *
     * @param info NotificationInfo must be already validated
     * @param tab the tab to open, if any
     * @param isChat true if it's a chat message
     * @param isPatientCase true is the message comes from a patient case
     * @param notificationUpdateType update type of the notification
     * @return intent
     */
    private fun buildNotificationIntent(info: NotificationInfo, tab: MainTab?,
                        isChat: Boolean, isPatientCase: Boolean,
                        notificationUpdateType: Int): Intent {
        // One Bundle serves both as the deep-link data and as the intent extras. Case
        // notifications take precedence over chat. When neither applies, action is null, no link
        // is made, and only the extras are attached.
        val params = Bundle()
        val action = if (info.isCaseNotification) {
            OpenAction.OPEN_CASE_DETAIL.apply {
                info.caseId?.let { caseId -> params.putString("case_id", caseId) }
                tab?.let { params.putString("tab_name", it.name) }
                info.tileId?.let { tileId -> params.putLong("tile_id", tileId) }
                info.sectionId?.let { sectionId -> params.putLong("section_id", sectionId) }
            }
        } else if (isChat) {
            OpenAction.OPEN_CHAT.apply {
                // topic_id is only added when a contactId exists, because it is nested inside that
                // let.
                info.contactId?.let { contactId ->
                    params.putLong("contact_id", contactId)

                    info.topicId?.let { topicId ->
                        params.putInt("topic_id", topicId)
                    }
                }
            }

        } else null

        params.putInt("notification_id", info.notificationId)
        params.putInt("notification_update_info_type", notificationUpdateType)
        params.putBoolean("is_patient_case", isPatientCase)
        params.putLong("notification_ts", info.ts)
        params.putBoolean("from_push", true)
        params.putString("analytics_context", NotificationsHelper.getAnalyticsContextFromNotification(info))

        // tab_name is written again here, so for non-case notifications the tab also reaches the
        // extras.
        tab?.let { params.putString("tab_name", it.name) }

        // makeLink receives the same params that later become extras, so the link and the extras
        // hold the same values.
        val uri = action?.let { OpenRequest(action = it, data = params).makeLink(context) }

        return notificationsHelper.context.getOpenAppIntent(uri).apply {
            putExtras(params)
        }
    }

    /**
     * Freshness alone is not enough. Only CHAT_MESSAGES_ADDED and CASE_REPLIES_ADDED updates can
     * count as new.
     */
    private fun isNewNotification(
        info: NotificationUpdateInfo,
        notifications: Set<NotificationInfo>,
        notification: NotificationInfo
    ) =
            (info.type == NotificationUpdateInfo.Type.CHAT_MESSAGES_ADDED || info.type == NotificationUpdateInfo.Type.CASE_REPLIES_ADDED) &&
                    notifications.contains(notification)

    /**
     * The user's own messages never alert. Otherwise a notification alerts when
     * client.isAppInBackground is true, or when it is not for the open chat or case. For example,
     * with the app in front and chat 42 open, a message for contact 42 stays silent.
     */
    private fun shouldShowHeadsUpNotification(notification: NotificationInfo): Boolean {
        val senderId = notification.senderId
        val userId = client.userId
        val isNotificationSender = senderId != null && senderId == userId
        val isNotificationVisible = client.isAppInBackground

        return !isNotificationSender && (isNotificationVisible || !isFromCurrentScreen(notification))
    }

    /**
     * An open chat takes precedence over an open case. An empty currentCaseId counts the same as
     * no case, and with neither open nothing matches.
     */
    private fun isFromCurrentScreen(notification: NotificationInfo) =
            if (currentChatContactId != null) {
                notification.contactId == currentChatContactId
            } else if (!TextUtils.isEmpty(currentCaseId)) {
                notification.caseId == currentCaseId
            } else {
                false
            }

    /**
     * By default the builder has no group and is silent. Non-silent builders on API levels below O
     * get high priority. They also get a sound and vibration at most once per 1000 ms, throttled
     * through the lastSoundTimestamp shared on notificationsHelper: two alerts 400 ms apart make
     * only the first play a sound. From O on, nothing is added here.
     */
    private fun newNotificationBuilder(group: String? = null,
                                       silent: Boolean = true) : NotificationCompat.Builder {
        val channelId = notificationsHelper.getChannelId(ChannelInfo.CHANNEL_ID_MESSAGES)
        val builder = NotificationsHelper.newLanvovoNotificationBuilder(context, channelId, "msg")

        if (group != null) {
            builder.setGroup(group)
        }

        if (silent) {
            builder.setSilent(silent)
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                builder.setPriority(NotificationCompat.PRIORITY_HIGH)
                val timestamp = System.currentTimeMillis()

                if (timestamp - notificationsHelper.lastSoundTimestamp > 1000L) {
                    notificationsHelper.lastSoundTimestamp = timestamp

                    // The sound is only set when the stored path is non-empty. Otherwise the
                    // builder keeps what newLanvovoNotificationBuilder configured.
                    val soundPath = notificationsHelper.retrieveSoundSettingPath()

                    if (!TextUtils.isEmpty(soundPath)) {
                        builder.setSound(Uri.parse(soundPath))
                    }

                    /* Check if vibration is enabled */
                    if (notificationsHelper.shouldVibrate()) {
                        builder.setVibrate(AudioUtils.VIBRATION_PATTERN_DEFAULT)
                    }
                }
            }
        }

        return builder
    }

    /**
     * Read on every access, so each check sees the chat open at that moment.
     */
    private val currentChatContactId : Long?
        get() {
            return client.conversationControl.currentChatContactId
        }

    /**
     * Read on every access from caseDetailRepository, so the check follows the case screen
     * currently shown.
     */
    private val currentCaseId : String?
        get() {
            return caseDetailRepository.currentCaseId
        }

    /**
     * Resolves the chat contact and the sender through contactRepository. requireNotNull throws
     * IllegalArgumentException when either id or either contact is missing, which is the exception
     * that callers catch. Passing hideContent true forces hidden content. Otherwise the
     * shouldHideContent preference decides.
     */
    private suspend fun NotificationInfo.toNotificationMessage(hideContent : Boolean = false) : NotificationMessage {
        val notification = this
        val chatContact: ContactsProto.ContactList.Contact =
                requireNotNull(contactRepository.retrieveById(requireNotNull(contactId)))
        val sender: ContactsProto.ContactList.Contact =
                requireNotNull(contactRepository.retrieveById(requireNotNull(senderId)))
        val chatPersonContact = PersonContact(chatContact.toPerson(context), chatContact)
        val senderPersonContact = PersonContact(sender.toPerson(context), sender)

        return when (type) {
            NotificationInfo.Type.TEXT, NotificationInfo.Type.SERVER_SPECIFIED -> {
                // When content is hidden, getContentTextForNotification receives the
                // sent_a_message string as the text to fall back on.
                val hideMediaContent = if (!hideContent) notificationsHelper.shouldHideContent() else true
                val content = NotificationsHelper.getContentTextForNotification(context,
                        notification, hideMediaContent, context.getString(R.string.sent_a_message))

                val message = NotificationCompat.MessagingStyle.Message(content, notification.ts,
                        sender.toPerson(context))

                NotificationMessage(message, chatPersonContact, senderPersonContact)
            }

            // New-contact messages are attributed to an empty Person, and the sender's name is
            // passed through the formatter's unicodeWrap before it is placed in the line.
            NotificationInfo.Type.NEW_CONTACT -> {
                val content = context.getString(R.string.notification_new_contact_line,
                        NotificationsHelper.formatter.unicodeWrap(notification.senderName))
                val emptyPerson = Person.Builder().build()
                val message = NotificationCompat.MessagingStyle.Message(content, notification.ts,
                        emptyPerson)

                NotificationMessage(message, chatPersonContact, senderPersonContact)
            }
        }
    }
}
