package com.lanvovo.android.notifications.model

data class NotificationUpdateInfo(
    val type: Type,
    val pendingNotifications: List<NotificationInfo> = emptyList(),
    val total: Int = pendingNotifications.size
) {
    enum class Type {
        MESSAGES_ADDED,
        MESSAGES_UPDATED,
        NOTIFICATIONS_CLEARED
    }
}
