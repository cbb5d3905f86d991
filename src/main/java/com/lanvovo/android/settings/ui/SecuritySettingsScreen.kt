/*
 * Shows the Security settings content backed by the activity's shared view model.
 */
package com.lanvovo.android.settings.ui

import androidx.compose.runtime.Composable
import com.lanvovo.android.settings.ui.compose.SecuritySettingsContent

/**
 * Internal screen composable for Security settings.
 */
class SecuritySettingsScreen(
    private val activity: SettingsActivity
) {
    @Composable
    operator fun invoke(
        scope: androidx.compose.animation.AnimatedContentScope,
        entry: androidx.navigation.NavBackStackEntry
    ) {
        // Changing the PIN and opening web sessions are both delegated to launcher methods on the
        // settings activity.
        SecuritySettingsContent(
            viewModel = activity.viewModel,
            onChangePin = {
                activity.launchChangePin()
            },
            onWebSessions = {
                activity.launchWebSessions()
            }
        )
    }
}
