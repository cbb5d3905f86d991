/*
 * Immutable record of one notification change, tagged by a Type, carrying pending notifications
 * and canceled ids.
 */
package com.lanvovo.android.notifications.model

data class NotificationUpdateInfo(
    val type: Type,
    val pendingNotifications: List<NotificationInfo> = emptyList(),
    val total: Int = pendingNotifications.size,
    val canceledNotificationIds: List<Int> = emptyList()
) {
    enum class Type {
        CHAT_MESSAGES_ADDED,
        CHAT_MESSAGES_UPDATED,
        CASE_REPLIES_ADDED,
        CASE_REPLIES_UPDATED,
        SYSTEM_MESSAGE,
        NOTIFICATIONS_CLEARED
    }
}
