/*
 * Defines the closed set of row types a notification settings list can hold, so a when over them
 * can be exhaustive; text, size and color are resource wrappers, not resolved values.
 */
package com.lanvovo.android.network.mute.data.model

import com.lanvovo.android.common.ColorResource
import com.lanvovo.android.common.DimensionResource
import com.lanvovo.android.common.DrawableResource
import com.lanvovo.android.common.TextResource

sealed class NetworkNotifications {
    class DescriptionNotificationSetting(
        val text: TextResource,
        val resourceIcon: DrawableResource?
    ) : NetworkNotifications()

    class ConfigureNotificationSetting(
        val text: TextResource
    ) : NetworkNotifications()

    class NetworkNotificationSettingSpacer(
        val height: DimensionResource,
        val color: ColorResource
    ) : NetworkNotifications()

    /**
     * Only this row type carries a topic id and mute state, the values the repository's mute and
     * unmute calls take.
     */
    class NetworkNotificationSetting(
        val topicId: Long,
        val name: String,
        val muted: Boolean,
        val isAllowedToToggle: Boolean,
    ) : NetworkNotifications()
}
