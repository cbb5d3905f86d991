/*
 * Records whether a conversation is kept and whether that state has been synced.
 */
package com.lanvovo.android.settings.model

data class KeepSettingInfo(
    val conversationId: Long,
    val kept: Boolean,
    val synced: Boolean
)
