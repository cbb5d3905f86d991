/*
 * Builds a high-priority notification that asks the user to confirm a web session. The access
 * token and session id are placed in three intents: the tap intent that opens the app, and two
 * broadcasts limited to this app's own package. The "not me" action sends DELETE_CLOUD_SESSION,
 * and the dismiss action sends CONFIRM_CLOUD_SESSION. On Android versions before O, sound and
 * vibration are set on the notification itself.
 */
package com.lanvovo.android.control.helper

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.lanvovo.android.R
import com.lanvovo.android.actions.OpenAction
import com.lanvovo.android.actions.OpenRequest
import com.lanvovo.android.media.util.audio.AudioUtils
import com.lanvovo.android.notifications.helper.NotificationsHelper
import com.lanvovo.android.notifications.model.ChannelInfo

fun Context.createWebSessionNotification(
    notificationsHelper: NotificationsHelper,
    accessToken: String?,
    sessionId: String?
): Notification {
    // These extras travel inside the OpenRequest intent. notification_ts records when this
    // notification was built, not when it is tapped.
    val openChatRequestData = Bundle().apply {
        putBoolean("from_webchat_online", true)
        putString("access_token", accessToken)
        putString("session_id", sessionId)
        putLong("notification_ts", System.currentTimeMillis())
    }

    /**
     * Triggered when the notification is tapped
     */
    val openChatRequest = OpenRequest(null, OpenAction.DEFAULT, openChatRequestData)
    // FLAG_CANCEL_CURRENT cancels any earlier matching PendingIntent, so only the newest token and
    // session id are delivered. FLAG_IMMUTABLE stops the receiver from changing the extras.
    val contentIntent = PendingIntent.getActivity(
        this, 0, openChatRequest.toIntent(this, false, null),
        PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    // Use messages channel
    val channelId = notificationsHelper.getChannelId(ChannelInfo.CHANNEL_ID_MESSAGES)
    // The channel is resolved through NotificationsHelper from the messages channel constant, so
    // channel settings such as sound on O and later come from there.
    val builder: NotificationCompat.Builder = NotificationCompat.Builder(this, channelId)
        .setPriority(NotificationCompat.PRIORITY_HIGH)


    /**
     * Triggered when the "not me" action is tapped
     */
    val rejectIntent = Intent("DELETE_CLOUD_SESSION")
        .putExtra("access_token", accessToken)
        .putExtra("session_id", sessionId)
        .setPackage(packageName)

    // Reject cloud session
    val rejectPending = PendingIntent.getBroadcast(
        this, 0, rejectIntent,
        PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    builder.addAction(
        NotificationCompat.Action.Builder(
            -1,
            getString(R.string.not_me), rejectPending
        )
            .build()
    )

    // The two broadcast PendingIntents share request code 0 but have different actions, so Android
    // keeps them as separate PendingIntents. Cancelling one does not replace the other.
    val confirmIntent: Intent = Intent("CONFIRM_CLOUD_SESSION")
        .putExtra("access_token", accessToken)
        .putExtra("session_id", sessionId)
        .setPackage(packageName)

    // Confirm cloud session
    val confirmPending = PendingIntent.getBroadcast(
        this, 0, confirmIntent,
        PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    builder.addAction(
        NotificationCompat.Action.Builder(
            -1,
            getString(R.string.dismiss), confirmPending
        )
            .build()
    )

    // The same colour is used for the LED, which blinks 3000 ms on and 3000 ms off, and for the
    // accent colour.
    val color = ContextCompat.getColor(this, R.color.basicYellow)
    val contentText = getString(R.string.websession_confirmation_text)
    builder.setStyle(NotificationCompat.BigTextStyle().bigText(contentText))
        .setContentText(contentText)
        .setSmallIcon(R.drawable.ic_web_active)
        .setContentTitle(getString(R.string.websession_confirmation_title))
        .setContentIntent(contentIntent)
        .setLights(color, 3000, 3000)
        .setColor(color)
    // From Android O (API 26), sound and vibration come from the notification channel, so these
    // setters matter only on older versions.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        builder.setVibrate(AudioUtils.VIBRATION_PATTERN_DEFAULT)
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
    }

    return builder.build()
}
