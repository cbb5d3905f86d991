/*
 * Handles text pushes. It tries the envelope path first; only when that yields false does it build
 * a TEXT notification from plain bundle fields and hand it, with a badge count, to the
 * notifications repository. For the contact shown, the group fields take priority over the sender
 * fields.
 */
package com.lanvovo.android.client.push.handler

import android.content.Context
import android.os.Bundle
import com.lanvovo.android.client.push.helper.PushHelper
import com.lanvovo.android.notifications.model.NotificationInfo
import com.lanvovo.android.notifications.repository.NotificationsRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import timber.log.Timber

open class TextPushHandler @Inject constructor(
    @ApplicationContext context: Context,
    notificationsRepository: NotificationsRepository,
    pushHelper: PushHelper
) : NotifiablePushHandler(context, notificationsRepository, pushHelper) {

    open suspend fun handle(bundle: Bundle): Boolean {
        val withEnvelope = handleNotifiablePushData(bundle)
        // A true result from the helper ends handling. A missing, undecodable or rejected envelope
        // falls through to the plain fields.
        if (withEnvelope) return true

        // Without an envelope the notification is built from the plain push fields
        val topicId = bundle.getString("topic_id")?.toInt()
        // These fields are parsed with toInt or toLong, so a non-numeric value throws
        // NumberFormatException, while a missing one stays null.
        val groupId = bundle.getString("group_id")?.toLong()
        val senderId = bundle.getString("sender_id")?.toLong()
        val senderName = bundle.getString("sender_name")
        val groupName = bundle.getString("group_name")

        // For example, group_id "12" with sender_id "5" gives contactId 12 and senderId 5. Without
        // group_id, contactId becomes 5.
        val notification = NotificationInfo(
            NotificationInfo.Type.TEXT,
            ts = System.currentTimeMillis(),
            contactId = groupId ?: senderId,
            contactName = groupName ?: senderName,
            senderId = senderId,
            senderName = senderName,
            topicId = topicId
        )

        // A missing badge defaults to 0.
        val badge = bundle.getString("badge")?.toInt() ?: 0
        Timber.d("### processing notification from fallback...$notification")
        notificationsRepository.handlePushNotification(notification, badge)
        return true
    }
}
