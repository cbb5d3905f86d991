/*
 * A suspend function object that, on each call, moves to the IO dispatcher and has the repository
 * sync pending chat notifications marked as updated messages.
 */
package com.lanvovo.android.notifications.repository

import com.lanvovo.android.notifications.model.NotificationUpdateInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PendingChatSyncAction(
    private val repository: NotificationsRepository
) : suspend (Int) -> Unit {

    override suspend fun invoke(data: Int) {
        withContext(Dispatchers.IO) {
            with(repository) {
                syncPendingChatNotifications(NotificationUpdateInfo.Type.CHAT_MESSAGES_UPDATED)
            }
        }
    }
}
