/*
 * Central notification service. It registers the receiver for the notifications-cleared broadcast
 * and, in two coroutines on the application scope, listens for incoming envelopes and for
 * notification update events. Non-suppressed, server-specified notification-only envelopes go to
 * GeneralNotificationsHelper. Message, case and system update events first cancel the listed ids
 * and are then handed to MessagesNotificationsHelper. The helpers it creates read its context,
 * preferences and lastSoundTimestamp and post through dispatchNotification. The companion holds
 * shared text and builder rules, and toPerson turns a contact into a Person with a loaded avatar.
 */
package com.lanvovo.android.notifications.helper

import android.graphics.Bitmap
import android.content.Context
import android.text.TextUtils
import androidx.core.app.Person
import androidx.core.graphics.drawable.IconCompat
import com.lanvovo.android.ui.util.identityVerified
import com.lanvovo.android.util.glide.GlideApp
import com.lanvovo.protocol.ContactsProto
import timber.log.Timber
import android.app.Notification
import android.app.NotificationManager
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.text.BidiFormatter
import com.lanvovo.android.Client
import com.lanvovo.android.R
import com.lanvovo.android.cases.detail.data.repository.CaseDetailRepository
import com.lanvovo.android.client.repository.EnvelopeRepository
import com.lanvovo.android.notifications.model.ChannelInfo
import com.lanvovo.android.notifications.model.NotificationInfo
import com.lanvovo.android.notifications.model.NotificationUpdateInfo
import com.lanvovo.android.notifications.model.isSuppressed
import com.lanvovo.android.notifications.model.toNotificationInfo
import com.lanvovo.android.notifications.repository.NotificationsRepository
import com.lanvovo.android.patientcases.repo.PatientCasesRepository
import com.lanvovo.android.receivers.NotificationsClearedBroadcastReceiver
import com.lanvovo.android.repository.ContactRepository
import com.lanvovo.android.security.repository.SecurityRepository
import com.lanvovo.android.settings.repository.FeaturesRepository
import com.lanvovo.android.settings.repository.PersistentSettingsRepository
import com.lanvovo.android.ui.util.BlurTransformation
import com.lanvovo.android.util.AndroidUtils
import com.lanvovo.android.util.logInitialized
import com.lanvovo.android.util.MentionsUtils
import com.lanvovo.android.util.LanvovoUtils
import com.lanvovo.android.util.removeLineBreaks
import com.lanvovo.android.util.glide.CircleTransformGlide
import com.lanvovo.protocol.Protos
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import me.leolin.shortcutbadger.ShortcutBadger

/**
 * Blocks the calling thread until Glide delivers the avatar bitmap. The key is the contact id as a
 * string. Any load failure is only logged, so the Person is still built with its name and without
 * an icon.
 */
fun ContactsProto.ContactList.Contact.toPerson(context: Context): Person {
    val personBuilder = Person.Builder()
            .setKey(this.contactId.toString())
    if (!TextUtils.isEmpty(avatarUrl)) {
        try {
            GlideApp.with(context)
                    .asBitmap()
                    .load(avatarUrl)
                    .run {
                        // Avatars of contacts with unverified identity are blurred
                        if (verificationStatus == null || verificationStatus.identityVerified()) transform(NotificationsHelper.circleTransformGlide) else transform(NotificationsHelper.blurTransform, NotificationsHelper.circleTransformGlide)
                    }
                    .submit()
                    .get()?.let { bitmap ->
                        val icon = IconCompat.createWithBitmap(bitmap as Bitmap)
                        personBuilder.setIcon(icon)
                    }
        } catch (e: Exception) {
            Timber.w(e)
        }
    }
    personBuilder.setName(this.name)
    return personBuilder.build()
}

class NotificationsHelper @Inject constructor(
    internal val context: Context,
    internal val applicationScope: CoroutineScope,
    internal val client: Client,
    internal val caseDetailRepository: CaseDetailRepository,
    internal val contactRepository: ContactRepository,
    internal val featuresRepository: FeaturesRepository,
    internal val envelopeRepository:  EnvelopeRepository,
    internal val securityRepository: SecurityRepository,
    private val persistentSettingsRepository: PersistentSettingsRepository,
    private val notificationChannelHelper: NotificationsChannelsHelper,
    private val notificationsRepository: NotificationsRepository,
    internal val sharedPreferences: SharedPreferences,
    internal val patientCasesRepository: PatientCasesRepository,
) {

    /**
     * Time in milliseconds when configureNotificationFeatures last attached sound and vibration;
     * the starting value 0 lets the first such call through.
     */
    internal var lastSoundTimestamp = 0L
    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private val handler: Handler = Handler(Looper.getMainLooper())

    /** Intercepts cancellation of notifications  */
    private val notificationClearedBroadcastReceiver = NotificationsClearedBroadcastReceiver(notificationsRepository)

    /**
     * GeneralNotificationsHelper reads context and sharedPreferences from this instance while it
     * is being constructed. Both are constructor properties, so they are already set when this
     * line runs.
     */
    val generalNotificationsHelper = GeneralNotificationsHelper(this)
    private val messagesNotificationsHelper = MessagesNotificationsHelper(this)

    init {
        // Registered on the application context as not exported, so only broadcasts from this app,
        // such as the delete intent set in GeneralNotificationsHelper, reach it. reset unregisters
        // it.
        ContextCompat.registerReceiver(
            context.applicationContext,
            /* receiver = */ notificationClearedBroadcastReceiver,
            /* filter = */ IntentFilter("com.lanvovo.android.ACTION_NOTIFICATIONS_CLEARED"),
            /* flags = */ ContextCompat.RECEIVER_NOT_EXPORTED,
        )

        // Runs for as long as applicationScope does. Only NOTIFICATION_ONLY envelopes are
        // considered.
        applicationScope.launch {
            envelopeRepository.envelopeFlow.collect { envelope ->
                if (envelope.type == Protos.Envelope.Type.NOTIFICATION_ONLY) {
                    Timber.d("envelope ${envelope.type}: ${envelope.notification}")

                    val notification: Protos.Envelope.Notification = envelope.notification!!
                    if (!notification.isSuppressed()) {
                        var message = notification.toString()
                        if (message != null) {
                            message = message.removeLineBreaks()
                        }
                        Timber.d("envelope.notification: $message, envelope: ${envelope.toString().removeLineBreaks()}")

                        // Other notification types in these envelopes are only logged.
                        if (notification.type == Protos.Envelope.Notification.Type.SERVER_SPECIFIED) {
                            val notificationInfo = notification.toNotificationInfo(envelope, client)
                            // Notification-only envelopes get per-message ids from
                            // NotificationInfo.notificationId, so each one is posted separately
                            // instead of replacing the previous one.
                            generalNotificationsHelper.displayNotificationInfo(
                                notificationInfo = notificationInfo,
                                channelInfo = ChannelInfo.CHANNEL_ID_ANNOUNCEMENTS,
                                category = "social",
                                nId = notificationInfo.notificationId,
                                notificationPriority = 1
                            )
                        }
                    }
                }
            }
        }

        // Null events are skipped, and so is every event while shouldHandleInSessionNotifications
        // is false. An exception while handling one event is logged, so the collector stays alive
        // for the next one.
        applicationScope.launch {
            notificationsRepository.notificationUpdateInfoSharedFlow.collect { info ->
                try {
                    if (info == null) return@collect
                    if(!notificationsRepository.shouldHandleInSessionNotifications()){
                        return@collect
                    }
                    when (info.type) {
                        NotificationUpdateInfo.Type.CHAT_MESSAGES_UPDATED,
                        NotificationUpdateInfo.Type.CHAT_MESSAGES_ADDED,
                        NotificationUpdateInfo.Type.CASE_REPLIES_UPDATED,
                        NotificationUpdateInfo.Type.CASE_REPLIES_ADDED,
                            -> {
                            // Cancel notifications before updating
                            info.canceledNotificationIds.forEach {
                                Timber.d("cancelling notificationId: $it")
                                cancelNotification(notificationId = it.toInt())
                            }
                            messagesNotificationsHelper.handleNotificationsUpdate(info)
                            // The badge follows info.total only for chat and case events;
                            // SYSTEM_MESSAGE leaves the badge unchanged.
                            ShortcutBadger.applyCount(context, info.total)
                        }
                        NotificationUpdateInfo.Type.SYSTEM_MESSAGE -> {
                            info.canceledNotificationIds.forEach {
                                Timber.d("cancelling notificationId: $it")
                                cancelNotification(notificationId = it.toInt())
                            }
                            messagesNotificationsHelper.handleNotificationsUpdate(info)
                        }

                        // Clears the badge, cancels the listed ids, and then also cancels id 1.
                        NotificationUpdateInfo.Type.NOTIFICATIONS_CLEARED -> {
                            ShortcutBadger.removeCount(context)
                            info.canceledNotificationIds.forEach {
                                Timber.d("cancelling notificationId: $it")
                                cancelNotification(notificationId = it.toInt())
                            }

                            Timber.d("No unread messages..clearing notifications")
                            cancelNotification(notificationId = 1)
                        }
                        else -> { }
                    }
                } catch (e: Exception) {
                    Timber.e(e, "Error handling notification update")
                }
            }
        }
        logInitialized(this::class.java)
    }

    fun getChannelId(channelInfo: ChannelInfo): String =
        notificationChannelHelper.getChannelId(channelInfo)

    /**
     * Unregisters the cleared receiver and clears the stored notifications. The two collectors
     * started in init are not stopped here.
     */
    fun reset() {
        AndroidUtils.unregisterBroadcastSafely(context, notificationClearedBroadcastReceiver)
        notificationsRepository.clearNotifications()
    }

    fun cancelNotification(notificationId: Int) {
        notificationManager.cancel(notificationId)
    }

    internal fun shouldVibrate(): Boolean {
        // Vibration is on when the preference has never been set.
        return sharedPreferences.getBoolean("notifications_new_message_vibrate", true)
    }

    internal fun retrieveSoundSettingPath(): String {
        return LanvovoUtils.retrieveSoundSettingPath(sharedPreferences)
    }

    internal fun shouldHideContent(): Boolean {
        // When true, content text uses defaultText instead of defaultTextWithContent.
        return securityRepository.isNotificationTextReplaced()
    }

    /**
     * Posts the given [notification] under [notificationId].
     *
     * A security exception about a missing permission is logged and the notification is cancelled;
     * any other security exception is rethrown.
     */
    fun dispatchNotification(
        notificationId: Int,
        notification: Notification
    ) {
        Timber.d("dispatchNotification() notificationId: $notificationId")

        try {
            notificationManager.notify(
                notificationId,
                notification
            )
        } catch (se: SecurityException) {
            val msg = se.message
            // The branch is chosen by matching the exception's message text. Cancelling the id
            // also removes any earlier notification still posted under it.
            if (msg != null && msg.contains("does not have permission to")) {
                Timber.e(
                    se,
                    "Failed to create a notification for a new message with a sound ${retrieveSoundSettingPath()}"
                )
                cancelNotification(notificationId)
            } else {
                throw se
            }
        }
    }

    companion object {
        /**
         * BidiFormatter for a left-to-right context; unicodeWrap isolates names so right-to-left
         * text does not reorder the surrounding string.
         */
        val formatter: BidiFormatter = BidiFormatter.getInstance(false)
        /**
         * Shared transformation instances, reused for every avatar load in toPerson.
         */
        val circleTransformGlide = CircleTransformGlide()
        val blurTransform = BlurTransformation(30, 2)

        /**
         * Applies the icon, accent colour, LED (400 ms on, 800 ms off) and auto-cancel to every
         * notification. From Android O onward, the channel id picks the channel that controls
         * sound and importance.
         */
        fun newLanvovoNotificationBuilder(
            context: Context,
            channelId: String,
            category: String
        ): NotificationCompat.Builder {
            return NotificationCompat.Builder(
                context,
                channelId
            )
                .setCategory(category)
                .setSmallIcon(R.drawable.ic_notification)
                .setColor(ContextCompat.getColor(context, R.color.callToAction))
                .setColorized(true)
                .setLights(
                    ContextCompat.getColor(context, R.color.basicRed),
                    400,
                    800
                )
                .setAutoCancel(true)
        }

        /**
         * For example, a null or empty analyticsContext gives "push", and "promo" stays "promo".
         */
        fun getAnalyticsContextFromNotification(notificationInfo: NotificationInfo): String =
            notificationInfo.analyticsContext?.takeIf { it.isNotEmpty() } ?: "push"

        /**
         * An explicit title wins even when it is empty, unlike getTitleForNotification. Without a
         * title, groups show the contact name and single notifications show the sender name.
         */
        fun getContentTitleForNotification(
            notificationInfo: NotificationInfo,
            isGroup: Boolean
        ): String {
            val contentTitle = notificationInfo.title ?: if (isGroup) {
                formatter.unicodeWrap(notificationInfo.contactName)
            } else {
                formatter.unicodeWrap(notificationInfo.senderName)
            }
            return contentTitle
        }

        /**
         * With hideContent true, or a blank defaultTextWithContent, defaultText is used; otherwise
         * the text with content is used. The chosen text has mentions turned into printable text.
         * If the chosen text is null, fallbackText ("sent a message" resource by default) is
         * returned.
         */
        fun getContentTextForNotification(
            context: Context,
            notificationInfo: NotificationInfo,
            hideContent: Boolean,
            fallbackText: String = context.getString(R.string.sent_a_message)
        ): CharSequence {
            val contentText =
                (if (hideContent || notificationInfo.defaultTextWithContent.isNullOrBlank()) notificationInfo.defaultText
                else notificationInfo.defaultTextWithContent)
                    ?.let { MentionsUtils.extractPrintableText(it) } ?: fallbackText

            return contentText
        }

        /**
         * Here an empty title counts as missing and falls back to the bidi-wrapped contact name.
         */
        fun getTitleForNotification(notificationInfo: NotificationInfo): String {
            val title = notificationInfo.title?.takeIf { it.isNotEmpty() }
                ?: formatter.unicodeWrap(notificationInfo.contactName)
            return title
        }

    }
}
