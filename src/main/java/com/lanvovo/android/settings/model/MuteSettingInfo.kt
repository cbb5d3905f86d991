/*
 * Holds a conversation's mute setting: a validUntil value and a suppression type code.
 */
package com.lanvovo.android.settings.model

data class MuteSettingInfo(
    val conversationId: Long,
    val validUntil: Long,
    val suppressionType: Int
)
