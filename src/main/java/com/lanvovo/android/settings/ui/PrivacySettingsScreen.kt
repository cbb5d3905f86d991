/*
 * Shows the Privacy settings content with only the activity's shared view model and no callbacks.
 */
package com.lanvovo.android.settings.ui

import androidx.compose.runtime.Composable
import com.lanvovo.android.settings.ui.compose.PrivacySettingsContent

/**
 * Internal screen composable for Privacy settings.
 */
class PrivacySettingsScreen(
    private val activity: SettingsActivity
) {
    @Composable
    operator fun invoke(
        scope: androidx.compose.animation.AnimatedContentScope,
        entry: androidx.navigation.NavBackStackEntry
    ) {
        // The navigation scope and back stack entry are ignored here.
        PrivacySettingsContent(viewModel = activity.viewModel)
    }
}
