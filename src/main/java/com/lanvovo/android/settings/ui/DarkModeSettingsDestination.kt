/*
 * Draws the dark mode settings screen for its navigation route and hands it the view model owned
 * by the settings activity, the same one the settings list screen reads.
 */
package com.lanvovo.android.settings.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.lanvovo.android.settings.ui.compose.DarkModeSettingsContent

internal class DarkModeSettingsDestination(
    private val activity: SettingsActivity
) {
    @Composable
    operator fun invoke(
        anim: AnimatedContentScope, navBackstackEntry: NavBackStackEntry
    ) {
        DarkModeSettingsContent(activity.viewModel)
    }
}
