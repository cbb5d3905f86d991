/*
 * Shows a registration reminder notification from a WorkManager job. doWork reads the title,
 * content, channel name and an optional screen number from the input data.
 * showReminderNotification then posts a notification that opens OpeningActivity with that screen
 * number. Missing or invalid input is logged and ends the work as failed.
 */
package com.lanvovo.android.registration.workers

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.lanvovo.android.R
import com.lanvovo.android.notifications.helper.NotificationsHelper
import com.lanvovo.android.notifications.model.ChannelInfo
import com.lanvovo.android.ui.activity.OpeningActivity
import timber.log.Timber

open class RegistrationReminderWorker(
    context: Context,
    parameters: WorkerParameters,
    private val notificationsHelper: NotificationsHelper
) :
    CoroutineWorker(context, parameters) {
    companion object {}

    override suspend fun doWork(): Result {
        try {
            // A missing title, content or channel name throws, and the catch below turns that into
            // Result.failure, which WorkManager does not retry.
            val title =
                inputData.getString("title") ?: throw IllegalArgumentException("title is required")
            val content = inputData.getString("content")
                ?: throw IllegalArgumentException("content is required")
            // Defaults to -1 when no screen number was given, and is still passed on in the
            // extras.
            val screenNumber =
                inputData.getInt("registration_progress_screen_number",
                    -1)
            val channelInfoStr = inputData.getString("notification_channel_info")
                ?: throw IllegalArgumentException("notification_channel_info is required")
            // valueOf throws for a name that is not a ChannelInfo constant, which also ends as
            // failure.
            val channelInfo = ChannelInfo.valueOf(channelInfoStr)
            val extras = Bundle().apply {
                putInt("registration_progress_screen_number", screenNumber)
            }
            showReminderNotification(channelInfo, title, content, extras)
            return Result.success()
        } catch (e: Exception) {
            Timber.e(e, "error setting up Registration Reminder")
            return Result.failure()
        }
    }

    fun showReminderNotification(channelInfo: ChannelInfo,
                                 title: String,
                                 content: String,
                                 extras: Bundle) {
        val context = notificationsHelper.context
        val channelId = notificationsHelper.getChannelId(channelInfo)
        val intent = Intent(context, OpeningActivity::class.java).apply {
            putExtra("notification_id", 5)
            putExtras(extras)
        }
        // Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier reminder intent, so only
        // the newest extras arrive; FLAG_IMMUTABLE is required from Android 12.
        val pendingIntent = PendingIntent.getActivity(context,
            0,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val builder = NotificationCompat.Builder(context, channelId)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .setContentTitle(title)
            .setContentText(content)
            .setSmallIcon(R.drawable.ic_notification)
            .setAutoCancel(false)
            .setContentIntent(pendingIntent)
        val notif = builder.build()
        // The fixed ID 5 matches the notification_id extra, and a new reminder replaces the one
        // shown instead of stacking.
        notificationsHelper.notificationManager
            .notify(5, notif)
    }
}
