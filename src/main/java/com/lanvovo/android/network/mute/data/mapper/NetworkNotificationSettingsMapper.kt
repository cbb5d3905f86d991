/*
 * Converts a protocol notification setting into the app's list row model, copying topic id, name
 * and muted state field by field.
 */
package com.lanvovo.android.network.mute.data.mapper

import com.lanvovo.android.network.mute.data.model.NetworkNotifications
import com.lanvovo.protocol.FeedProto

object NetworkNotificationSettingsMapper {
    fun map(protocolNotificationSetting: FeedProto.NetworkSettings.NetworkNotificationSetting): NetworkNotifications.NetworkNotificationSetting =
        NetworkNotifications.NetworkNotificationSetting(
            topicId = protocolNotificationSetting.topicId,
            name = protocolNotificationSetting.name,
            muted = protocolNotificationSetting.muted,
            isAllowedToToggle = true
        )
}
