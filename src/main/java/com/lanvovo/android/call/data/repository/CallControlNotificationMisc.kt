/*
 * Builds the call notifications and the intents behind them: an incoming-call alert with answer
 * and decline buttons, a missed-call entry and an ongoing-call entry. Each builder takes a
 * caller-supplied factory that returns a NotificationCompat.Builder for a given channel id, so
 * channel setup stays outside this code. The incoming notification is returned for the caller to
 * post, while the missed and ongoing ones are posted here through NotificationManager. Tapping the
 * incoming or ongoing notification, or the answer button, opens CallActivity with contact extras;
 * the decline button sends a broadcast with ACTION_INCOMING_CALL_DECLINE, the action
 * IncomingCallHandlerReceiver reacts to.
 */
package com.lanvovo.android.call.data.repository

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.text.BidiFormatter
import com.lanvovo.android.Client
import com.lanvovo.android.R
import com.lanvovo.android.call.data.model.CallInfo
import com.lanvovo.android.call.ui.CallActivity
import com.lanvovo.android.control.ContactControl
import com.lanvovo.android.profile.user.ui.activity.UserProfileActivity
import com.lanvovo.android.ui.activity.OpeningActivity
import com.lanvovo.android.util.AndroidUtils
import com.lanvovo.protocol.Protos
import java.util.HashSet
import timber.log.Timber

/**
 * Action string of the decline broadcast; IncomingCallHandlerReceiver matches on this same
 * constant, so both sides must keep using it.
 */
const val ACTION_INCOMING_CALL_DECLINE = "ACTION_INCOMING_CALL_DECLINE"

/**
 * Returns the finished incoming-call notification without posting it; the caller decides when and
 * under which id it is shown.
 */
fun Context.createIncomingCallNotification(
    createNotificationBuilder: (channelId: String) -> NotificationCompat.Builder,
    contactControl: ContactControl,
    client: Client,
    channelIdLanvovoCalls: String,
    callInfo: CallInfo
): Notification {
    val bidiFormatter = BidiFormatter.getInstance(false)

    // set up the intent that goes off when the user taps the notification
    val callSceneIntent = createCallInfoIntent(this, callInfo)

    // Request code 0 with FLAG_CANCEL_CURRENT cancels any earlier pending intent with the same
    // code and an equal intent (extras are not compared), so the newest call's extras are
    // delivered. The same pending intent also serves as the full-screen intent below.
    val clk =
        PendingIntent.getActivity(
            this,
            0, callSceneIntent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

    //set notification body text
    val contactId: Long = callInfo.contactId
    var contactName = callInfo.contactName.orEmpty()
    // The contact is looked up only when the call carries no name and a session is active;
    // otherwise the name stays empty and the generic text is used.
    if (contactName.isEmpty() && client.isSessionActive) {
        contactName = contactControl.getContactDisplayName(contactId)
    }
    val contentText = if (contactName.isNotEmpty()) {
        // With getInstance(false) the context is left-to-right; unicodeWrap surrounds the name
        // with direction marks so a right-to-left name does not reorder the template text around
        // it.
        getString(R.string.calling_content_text, bidiFormatter.unicodeWrap(contactName))
    } else {
        getString(R.string.calling_someone_is_calling_you)
    }

    //declining pending action
    val declineAction =
        buildEndCallAction(contactId, contactName, getString(R.string.decline))

    //set notification visual properties
    val notificationAccentColor = getNotificationAccentColor(this)
    // Decides below whether the full-screen intent is attached, so the call screen is launched
    // directly only on a locked device.
    val deviceLocked = AndroidUtils.isDeviceLocked(this)
    Timber.d("deviceLocked --> %b", deviceLocked)

    //generate notification
    val notificationBuilder = createNotificationBuilder(channelIdLanvovoCalls)
        .apply {
            // Asks for the notification to be shown at once when it backs a foreground service,
            // instead of the system's possible short delay.
            setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
            setCategory(Notification.CATEGORY_CALL)
            // Decline is added before answer, so it comes first in the action row.
            addAction(declineAction)
            addAction(
                buildAnswerAction(
                    contactId,
                    contactName,
                    callInfo.callMode == CallInfo.CallMode.VIDEO
                )
            )
            setContentText(contentText)
            setSmallIcon(R.drawable.ic_notification_call)
            setContentTitle(
                getString(if (callInfo.callMode == CallInfo.CallMode.VIDEO) R.string.incoming_video_call else R.string.incoming_voice_call)
            )
            setContentIntent(clk)
            setGroup("CallInfo")
            setAutoCancel(true)
            // Ongoing keeps the user from swiping it away, while auto-cancel still removes it when
            // the content is tapped.
            setOngoing(true)
            // Sound and lights set on the builder take effect only before Android 8; from then on
            // the channel's own settings decide them.
            setSound(getSoundUri(this@createIncomingCallNotification))
            setLights(notificationAccentColor, 3000, 3000)
            priority = NotificationCompat.PRIORITY_HIGH
            color = notificationAccentColor
            if (deviceLocked) {
                // Set activity bound to full screen intent
                setFullScreenIntent(clk, true)
            }
        }
    val notification = notificationBuilder.build()
    // FLAG_INSISTENT makes the sound repeat until the notification is cancelled or the shade is
    // opened, which gives ringtone-like behaviour.
    notification.flags = notification.flags.or(Notification.FLAG_INSISTENT)

    return notification
}

fun Context.showMissedCallNotification(
    createNotificationBuilder: (channelId: String) -> NotificationCompat.Builder,
    missedNotificationIds: HashSet<Int>,
    channelIdMessages: String,
    contactId: Long,
    name: String,
    callType: Protos.VideoCall.CallType
) {
    Timber.d("showMissedCallNotification() called with contactId: $contactId")

    // toInt keeps the low 32 bits of the millisecond clock, so the id can be negative; two missed
    // calls in the same millisecond share an id and the second replaces the first. The id is also
    // the request code, giving each entry its own pending intent.
    val notificationId: Int = System.currentTimeMillis().toInt()

    val notificationManager =
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    var notificationTitle: String
    val callingIntent: Intent

    // -1 marks an unknown caller, which gets the "unknown" title and opens OpeningActivity instead
    // of a profile.
    if (contactId != -1L) {
        callingIntent = Intent(this, UserProfileActivity::class.java)
        callingIntent.putExtra("contact_id", contactId)
        notificationTitle = name
        // A known contact with an empty name falls back to the app name as title.
        if (TextUtils.isEmpty(name))
            notificationTitle = getString(R.string.app_name)
    } else {
        callingIntent =
            AndroidUtils.getCleanStackIntent(this, OpeningActivity::class.java)
        notificationTitle = getString(R.string.unknown)
    }


    val clk =
        PendingIntent.getActivity(
            this,
            notificationId, callingIntent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    val builder = createNotificationBuilder(channelIdMessages)
        .setCategory(Notification.CATEGORY_MESSAGE)
        .setSmallIcon(R.drawable.ic_notification_phone_missed)
        .setContentTitle(notificationTitle)
        .setContentText(getString(if (callType == Protos.VideoCall.CallType.VIDEO_CALL) R.string.incoming_video_call_missed else R.string.incoming_voice_call_missed))
        .setContentIntent(clk)
        .setAutoCancel(true)
        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

    // remember the ID of the missed call notification
    missedNotificationIds.add(notificationId)

    // Posted under its own id, so missed calls stack rather than replace one another.
    notificationManager.notify(notificationId, builder.build())
}

fun Context.showOngoingCallNotification(
    createNotificationBuilder: (channelId: String) -> NotificationCompat.Builder,
    callInfo: CallInfo,
    channelIdSilentNotifications: String
) {

    // build CallActivity intent and tie it to the notification
    val pending = PendingIntent.getActivity(
        this, 0,
        getOngoingCallIntent(callInfo),
        PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    // create the notification
    val notification = createNotificationBuilder(channelIdSilentNotifications)
        .setCategory(Notification.CATEGORY_SERVICE)
        .setContentTitle(getText(R.string.call_in_progress_title))
        .setSmallIcon(R.drawable.ic_notification)
        .setContentText(getText(R.string.call_in_progress_message))
        .setOngoing(true)
        .setAutoCancel(false) // notification should not be dismissed when tapping it
        .setContentIntent(pending)
        .build()
    // post it
    val notificationManager =
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // Fixed id 4: each new ongoing-call notification replaces the previous one, and removing it
    // needs this same id.
    notificationManager.notify(4, notification)
}

fun getNotificationAccentColor(context: Context): Int {
    return ContextCompat.getColor(context, R.color.basicYellow)
}

fun getSoundUri(context: Context): Uri {
    // Builds an android.resource URI from the package name and the raw resource's numeric id.
    return Uri.parse("android.resource://" + context.packageName + "/" + R.raw.ringtone_incoming)
}

/**
 * Answer button for the incoming notification; it opens CallActivity instead of sending a
 * broadcast.
 */
fun Context.buildAnswerAction(
    contactId: Long?,
    contactName: String?,
    video_call: Boolean
): NotificationCompat.Action {
    val actionLabel = getString(R.string.accept)

    val intent = Intent(this, CallActivity::class.java)
    // let CallActivity answer the incoming call automatically
    intent.putExtra("contact_id", contactId)
    intent.putExtra("contact_name", contactName)
    intent.putExtra("video_call", video_call)
    intent.putExtra("PARAM_AUTO_ANSWER", true)
    // CLEAR_TOP makes a CallActivity already in the task receive this intent, with the activities
    // above it removed.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
    intent.action = "com.lanvovo.android.action.ACTION_INCOMING_CALL"

    // once the user taps the button, we open the CallActivity
    val pendingIntent = PendingIntent.getActivity(
        this, 1,
        intent,
        PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
    return NotificationCompat.Action.Builder(
        R.drawable.ic_notification_call,
        actionLabel,
        pendingIntent
    ).build()
}

/**
 * Builds a notification action that broadcasts a decline of the incoming call.
 */
fun Context.buildEndCallAction(
    contactId: Long?,
    contactName: String?,
    actionTitle: String?
): NotificationCompat.Action {

    // Only an action is set, with no component, so delivery relies on receivers registered for
    // this action.
    val intent = Intent(ACTION_INCOMING_CALL_DECLINE)

    intent.putExtra("contact_id", contactId)
    intent.putExtra("contact_name", contactName)

    // Broadcast pending intents are kept apart from activity ones, so code 0 here does not clash
    // with the activity intents that also use 0.
    val declineAction = PendingIntent.getBroadcast(
        this,
        0,
        intent,
        PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    return NotificationCompat.Action.Builder(
        R.drawable.ic_notification_end_call,
        actionTitle,
        declineAction
    ).build()
}

fun Context.startServiceWrapped(intent: Intent) {
    // From Android 8 a started background service must use startForegroundService and then call
    // startForeground soon, or the system stops it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        startForegroundService(intent)
    } else {
        startService(intent)
    }
}

/**
 * Tap intent for the incoming notification; it is the only intent here carrying access_token and
 * room_id, and the action follows the call direction.
 */
fun createCallInfoIntent(context: Context, info: CallInfo): Intent {
    val intent = Intent(context, CallActivity::class.java)
    intent.action =
        if (info.type == CallInfo.Type.INCOMING) "com.lanvovo.android.action.ACTION_INCOMING_CALL" else "com.lanvovo.android.action.ACTION_OUTGOING_CALL"
    intent.putExtra("contact_id", info.contactId)
    intent.putExtra("contact_name", info.contactName)
    intent.putExtra("access_token", info.accessToken)
    intent.putExtra("room_id", info.roomId)
    intent.putExtra("video_call", info.callMode == CallInfo.CallMode.VIDEO)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    return intent
}

/**
 * Uses the outgoing-call action whatever the call direction and passes the notification id on to
 * CallActivity.
 */
fun Context.getOngoingCallIntent(callInfo: CallInfo): Intent {
    val intent = Intent(this, CallActivity::class.java)
    intent.action = "com.lanvovo.android.action.ACTION_OUTGOING_CALL"
    intent.putExtra("notification_id", callInfo.notificationId)
    intent.putExtra("contact_id", callInfo.contactId)
    intent.putExtra("contact_name", callInfo.contactName)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    return intent
}
