/*
 * Builds and posts one general notification from a NotificationInfo, and applies pre-Oreo sound,
 * vibration and light settings to a builder. displayNotificationInfo drops any notification whose
 * timestamp is not newer than the last one it posted, which it keeps in shared preferences. It
 * then picks an open target from the link or the type, fills in title and text, attaches tap and
 * dismiss intents, and hands the result to NotificationsHelper.dispatchNotification. Context,
 * preferences and the sound-throttle timestamp all belong to the owning NotificationsHelper, so
 * this helper keeps no state of its own.
 */
package com.lanvovo.android.notifications.helper

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.lanvovo.android.R
import com.lanvovo.android.actions.OpenAction
import com.lanvovo.android.actions.OpenRequest
import com.lanvovo.android.media.util.audio.AudioUtils
import com.lanvovo.android.notifications.model.ChannelInfo
import com.lanvovo.android.notifications.model.NotificationInfo
import com.lanvovo.android.util.getOpenAppIntent

import timber.log.Timber

class GeneralNotificationsHelper(private val notificationsHelper: NotificationsHelper) {
    private val context = notificationsHelper.context
    private val sharedPreferences = notificationsHelper.sharedPreferences
    /**
     * Returns false without posting when ts is at or below the stored last-dispatched ts, and true
     * once posted; for example, with 1000 stored, ts 1000 is skipped and ts 1001 is shown and
     * becomes the stored value. nId defaults to notificationInfo.notificationId, and posting under
     * an id already shown replaces that notification.
     */
    fun displayNotificationInfo(notificationInfo: NotificationInfo,
                                notificationsCount: Int? = null,
                                channelInfo: ChannelInfo = ChannelInfo.CHANNEL_ID_ANNOUNCEMENTS,
                                category: String = Notification.CATEGORY_SOCIAL,
                                nId: Int = notificationInfo.notificationId,
                                notificationPriority: Int? = null): Boolean {
        Timber.d("dispatchNotification() notificationInfo: $notificationInfo")
        // -1 is returned when nothing is stored yet, so the first notification passes for any ts
        // of 0 or more.
        val lastTs = sharedPreferences.getLong("LAST_DISPATCHED_NOTIFICATION_TS", -1)
        if(notificationInfo.ts <= lastTs) {
            Timber.d("Skipping already dispatched notification...lastTs: %d... notification: %s", lastTs, notificationInfo)
            return false
        }
        val extras = Bundle().apply {
            notificationInfo.contactId?.let {
                putLong("contact_id", it.toLong())
            }
            putBoolean("from_push", true)
            putString("analytics_context", NotificationsHelper.getAnalyticsContextFromNotification(notificationInfo))
        }

        // An absent or empty link falls through to the type-based choice below. A link that throws
        // while parsing, or parses to null (the !! then throws), still yields a default
        // OpenRequest, so the notification is shown anyway.
        val openRequest = notificationInfo.link?.takeIf { it.isNotEmpty() }?.let {
            try {
                // If a link is present, open the resource by link
                OpenRequest.parseLink(Uri.parse(notificationInfo.link))!!
            } catch (e: Exception) {
                Timber.w(e, "Unable to parse the link: ${notificationInfo.link}")
                OpenRequest()
            }
        } ?: when (notificationInfo.type) {
            // Only this branch passes the extras bundle (contact id, from_push, analytics context)
            // into the open request.
            NotificationInfo.Type.NEW_CONTACT -> OpenRequest(action = OpenAction.OPEN_CHAT, data = extras)
            else -> OpenRequest()
        }

        val contentUri: Uri = openRequest.makeLink(context)
        val intent = context.getOpenAppIntent(contentUri)
        val channelId = notificationsHelper.getChannelId(channelInfo)
        val builder = NotificationsHelper.newLanvovoNotificationBuilder(context, channelId, category)
        configureNotificationFeatures(builder, context)
        notificationPriority?.let { builder.priority = it }
        if (notificationsCount != null) {
            builder.setNumber(notificationsCount)
        }

        // NEW_CONTACT uses a fixed string resource; every other type uses the shared title rule,
        // which prefers an explicit title.
        val contentTitle: String = when (notificationInfo.type) {
            NotificationInfo.Type.NEW_CONTACT -> context.getString(R.string.notification_new_contact_title)
            else -> NotificationsHelper.getContentTitleForNotification(notificationInfo, isGroup = false)
        }!!
        val contentText: CharSequence = when {
            // The sender name is bidi-wrapped before it is put into the format string; other types
            // go through the shared text rule, which honours the hide-content security setting.
            notificationInfo.type == NotificationInfo.Type.NEW_CONTACT -> context.getString(R.string.notification_new_contact_line, NotificationsHelper.formatter.unicodeWrap(notificationInfo.senderName))!!
            else -> NotificationsHelper.getContentTextForNotification(context, notificationInfo, hideContent = notificationsHelper.shouldHideContent())
        }

        builder.setContentTitle(contentTitle).setContentText(contentText)
        builder.setStyle(NotificationCompat.BigTextStyle()
                .setBigContentTitle(contentTitle)
                .bigText(contentText))
        // Using nId as the request code keeps each notification's tap intent apart from the
        // others.
        val pendingIntent = PendingIntent.getActivity(context, nId, intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
        builder.setContentIntent(pendingIntent)
        val deleteIntent = Intent("com.lanvovo.android.ACTION_NOTIFICATIONS_CLEARED")
        // Every notification shares this one delete intent (request code 0). Its broadcast reaches
        // the receiver that NotificationsHelper registers for the same action.
        val deletePendingIntent = PendingIntent.getBroadcast(context, 0, deleteIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        builder.setDeleteIntent(deletePendingIntent)
        notificationsHelper.dispatchNotification(nId, builder.build())
        // The timestamp is stored only after dispatch, so an early return or a rethrown dispatch
        // error leaves it unchanged.
        sharedPreferences.edit()
                .putLong("LAST_DISPATCHED_NOTIFICATION_TS",
                        notificationInfo.ts)
                .apply()
        return true
    }

    /**
     * Has an effect only below Android O. There it colours the notification and sets the LED, and
     * it attaches sound and vibration at most once per second across every user of the shared
     * NotificationsHelper.
     */
    fun configureNotificationFeatures(builder: NotificationCompat.Builder,
                                      context: Context) {
        // On Oreo and higher, notification settings come from channel
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            builder.setColorized(true)
            builder.setLights(ContextCompat.getColor(context, R.color.basicRed), 400, 800)
            builder.color = ContextCompat.getColor(context, R.color.callToAction)
            val now = System.currentTimeMillis()
            // For example, a call 500 ms after one that attached sound leaves sound and vibration
            // off, while a call 1500 ms later attaches them again and moves the timestamp forward.
            if (now - notificationsHelper.lastSoundTimestamp > 1000) {
                notificationsHelper.lastSoundTimestamp = now
                notificationsHelper.retrieveSoundSettingPath().let { path ->
                    if (!TextUtils.isEmpty(path)) {
                        builder.setSound(Uri.parse(path))
                    }
                }
                if (notificationsHelper.shouldVibrate()) {
                    builder.setVibrate(AudioUtils.VIBRATION_PATTERN_DEFAULT)
                }
            }
        }
    }
}
