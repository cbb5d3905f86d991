/*
 * A conversation id with its unread and synced flags; equal when all three match.
 */
package com.lanvovo.android.settings.model

data class UnreadSettingInfo(
    val conversationId: Long,
    val unread: Boolean,
    val synced: Boolean
)
