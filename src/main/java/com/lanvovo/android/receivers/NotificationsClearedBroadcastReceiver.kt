/*
 * Handles the broadcast sent when notifications are dismissed, and builds the explicit intent that
 * triggers it. createClearNotificationsIntent packs the ids into named extras, and onReceive reads
 * the same keys back, so a key renamed in one place must be renamed in the other. onReceive then
 * picks one of three NotificationsRepository calls, depending on the update type and on whether a
 * case or a contact is given.
 */
package com.lanvovo.android.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.lanvovo.android.notifications.model.NotificationUpdateInfo
import com.lanvovo.android.notifications.repository.NotificationsRepository
import timber.log.Timber

class NotificationsClearedBroadcastReceiver constructor(
        private val notificationsRepository: NotificationsRepository
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Missing extras fall back to -1, or to null for strings, and the checks below treat these
        // values as absent.
        val notificationId = intent.getIntExtra("notification_id", -1)

        val notificationUpdateInfoType = intent.getIntExtra("notification_update_info_type", -1)

        val caseId = intent.getStringExtra("case_id")

        val tabName = intent.getStringExtra("tab_name")

        val contactId = intent.getLongExtra("contact_id", -1L)

        val notificationTs = intent.getLongExtra("notification_ts", -1L)

        Timber.d("NotificationsClearedBroadcastReceiver....called with notificationId: $notificationId, caseId: $caseId, contactId: $contactId, notificationUpdateInfoType: $notificationUpdateInfoType, notificationTs: $notificationTs ")

        // Only intents with a positive timestamp do anything; one without notification_ts reads -1
        // and is ignored. The factory always sets this extra and defaults it to the current time.
        val tsValid = notificationTs > 0L

        if (tsValid) {
            // A missing type reads -1, which matches no enum ordinal, so such intents never take
            // the system-message branch.
            if (notificationUpdateInfoType == NotificationUpdateInfo.Type.SYSTEM_MESSAGE.ordinal) {
                notificationsRepository.removePendingSystemNotification(notificationId)
            } else {
                // With neither a contact nor a case, every notification is cleared. For example,
                // createClearNotificationsIntent(contactId = 7) reaches the else branch as
                // markNotificationsAsCleared(null, "", 7, ts), because tabName defaults to "".
                if (contactId == -1L && (caseId.isNullOrEmpty())) {
                    notificationsRepository.clearNotifications()
                } else {
                    notificationsRepository.markNotificationsAsCleared(caseId, tabName, contactId, notificationTs)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun createClearNotificationsIntent(notificationId: Int? = null,
                                           notificationUpdateInfoType: Int? = null,
                                           caseId: String? = null,
                                           tabName: String? = "",
                                           contactId: Long? = null,
                                           notificationTs: Long = System.currentTimeMillis()): Intent =
                Intent()
                        .setPackage("com.lanvovo.android")
                        .setAction("com.lanvovo.android.ACTION_NOTIFICATIONS_CLEARED")
                        .also { intent ->
                            notificationId?.let { intent.putExtra("notification_id", notificationId) }
                            notificationUpdateInfoType?.let { intent.putExtra("notification_update_info_type", notificationUpdateInfoType) }
                            caseId?.let { intent.putExtra("case_id", caseId) }
                            tabName?.let { intent.putExtra("tab_name", tabName) }
                            contactId?.let { intent.putExtra("contact_id", contactId) }
                            intent.putExtra("notification_ts", notificationTs)
                        }
    }

}
