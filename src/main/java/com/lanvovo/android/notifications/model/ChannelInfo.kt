/*
 * Lists the app's notification channels, each with a title string resource and an optional
 * description resource; every entry here leaves the description null.
 */
package com.lanvovo.android.notifications.model

import androidx.annotation.StringRes
import com.lanvovo.android.R

/**
 * The app's notification channels; the lower-cased name is the channel id.
 */
enum class ChannelInfo(@StringRes val titleStringResId: Int, @StringRes val descriptionStringResId: Int?) {
    CHANNEL_ID_MESSAGES(R.string.notification_channel_messages, null),
    CHANNEL_ID_ANNOUNCEMENTS(R.string.notification_channel_announcements, null),
    CHANNEL_ID_SILENT_NOTIFICATIONS(R.string.notification_channel_silent, null),
    CHANNEL_ID_LANVOVO_CALLS(R.string.notification_channel_calls, null)
}
