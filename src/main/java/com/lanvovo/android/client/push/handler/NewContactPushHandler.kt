/*
 * Builds a new-contact notification directly from plain bundle fields and shows it through the
 * general notifications helper. The inherited envelope path is not used here.
 */
package com.lanvovo.android.client.push.handler

import android.os.Bundle
import com.lanvovo.android.client.push.helper.PushHelper
import com.lanvovo.android.notifications.helper.NotificationsHelper
import com.lanvovo.android.notifications.model.NotificationInfo
import javax.inject.Inject

class NewContactPushHandler @Inject constructor(
    private val notificationsHelper: NotificationsHelper,
    pushHelper: PushHelper
) : BasePushHandler(pushHelper) {

    suspend fun handle(bundle: Bundle): Boolean {
        // A non-numeric sender_id throws NumberFormatException from toLong. A missing sender_id
        // leaves both the contact id and the sender id null.
        val senderId = bundle.getString("sender_id")?.toLong()
        val senderName = bundle.getString("sender_name")

        val notification = NotificationInfo(
            NotificationInfo.Type.NEW_CONTACT,
            ts = System.currentTimeMillis(),
            contactId = senderId,
            contactName = senderName,
            senderId = senderId,
            senderName = senderName
        )

        // A missing badge counts as 0. A non-numeric badge throws NumberFormatException.
        val badge = bundle.getString("badge")?.toInt() ?: 0
        notificationsHelper.generalNotificationsHelper.displayNotificationInfo(notification, badge)
        return true
    }
}
