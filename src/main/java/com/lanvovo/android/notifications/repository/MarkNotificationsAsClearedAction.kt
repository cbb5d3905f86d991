/*
 * Marks pending notifications as read up to notificationTs, then asks the repository to sync the
 * matching notification kind. A case id together with a tab name advances the case key in either
 * the case storage or the feed storage, depending on the tab. Otherwise a contact id advances the
 * chat key. With neither, the action only logs.
 */
package com.lanvovo.android.notifications.repository

import com.lanvovo.android.notifications.model.NotificationUpdateInfo
import com.lanvovo.android.util.MainTab

import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

internal class MarkNotificationsAsClearedAction(
    private val caseId: String?,
    private val targetTabName: String?,
    private val contactId: Long?,
    private val notificationTs: Long,
    private val repository: NotificationsRepository,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Timber.d(
            "markNotificationsAsCleared() called " +
                "with caseId: $caseId, " +
                "targetTab: $targetTabName, " +
                "contactId: $contactId, " +
                "notificationTs: $notificationTs"
        )

        // The case branch takes priority: contactId is only used when caseId or the tab name is
        // null or empty.
        if (!caseId.isNullOrEmpty() && targetTabName.isNullOrEmpty().not()) {
            // A tab other than CASES or NETWORK_FEED returns early, so no storage is updated and
            // no sync is sent.
            when (MainTab.valueOfSafely(targetTabName)) {
                // Case and feed notifications both use the case id as grouping key but live in
                // separate storages, so the tab picks which one is advanced.
                MainTab.CASES -> repository.pendingCaseNotificationsStorage
                    .updateLastReadTsForGroupingKey(caseId, notificationTs)
                MainTab.NETWORK_FEED -> repository.pendingFeedNotificationsStorage
                    .updateLastReadTsForGroupingKey(caseId, notificationTs)
                else -> return
            }

            // Both the CASES and NETWORK_FEED branches reach this one sync type.
            repository.syncNotifications(NotificationUpdateInfo.Type.CASE_REPLIES_UPDATED)
        } else if (contactId != null) {
            // Chat notifications are keyed by the contact id as a string, so a contact of 42 uses
            // key "42".
            repository.pendingChatNotificationsStorage
                .updateLastReadTsForGroupingKey(contactId.toString(), notificationTs)

            repository.syncNotifications(NotificationUpdateInfo.Type.CHAT_MESSAGES_UPDATED)
        }
    }

}
