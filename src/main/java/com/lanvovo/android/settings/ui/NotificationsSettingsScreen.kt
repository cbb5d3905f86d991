/*
 * Connects the Notifications settings content to the settings activity: the shared view model
 * drives the UI, each configuration callback forwards to a launcher method on the activity, and
 * push repair opens the push status screen.
 */
package com.lanvovo.android.settings.ui

import android.content.Intent
import androidx.compose.runtime.Composable
import com.lanvovo.android.settings.ui.compose.NotificationsSettingsContent
import com.lanvovo.android.ui.activity.PushStatusActivity

/**
 * Internal screen composable for Notifications settings.
 */
class NotificationsSettingsScreen(
    private val activity: SettingsActivity,
    private val context: android.content.Context
) {
    /**
     * The scope and entry parameters belong to the destination signature and are not used.
     */
    @Composable
    operator fun invoke(
        scope: androidx.compose.animation.AnimatedContentScope,
        entry: androidx.navigation.NavBackStackEntry
    ) {
        // The ringtone title lookup parses the stored URI string, asks RingtoneManager for that
        // ringtone, and returns an empty string when none is found.
        NotificationsSettingsContent(
            viewModel = activity.viewModel,
            onConfigureNewMessageNotifications = {
                activity.launchConfigureNewMessageNotifications()
            },
            onConfigureAnnouncementsNotifications = {
                activity.launchConfigureAnnouncementNotification()
            },
            onConfigureCallNotifications = {
                activity.launchConfigureCallNotifications()
            },
            onConfigureRingtone = { uri ->
                activity.launchConfigureRingtone(uri)
            },
            onGetRingtoneTitle = { uriString ->
                val ringtone = android.media.RingtoneManager.getRingtone(
                    context,
                    android.net.Uri.parse(uriString)
                )
                ringtone?.getTitle(context) ?: ""
            },
            onRepairPush = {
                activity.startActivity(Intent(context, PushStatusActivity::class.java))
            }
        )
    }
}
