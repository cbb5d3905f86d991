/*
 * A suspend function object that, whenever invoked, has the repository sync pending chat
 * notifications tagged as newly added chat messages.
 */
package com.lanvovo.android.notifications.repository

import com.lanvovo.android.notifications.model.NotificationUpdateInfo
import kotlinx.coroutines.CoroutineScope

class ChatMessagesAddedAction(
    private val repository: NotificationsRepository
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(repository) {
            syncPendingChatNotifications(NotificationUpdateInfo.Type.CHAT_MESSAGES_ADDED)
        }
    }
}
