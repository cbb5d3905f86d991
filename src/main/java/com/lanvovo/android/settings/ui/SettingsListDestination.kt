/*
 * Draws the settings list screen for its navigation route and gives it the view model owned by the
 * settings activity, the same one the dark mode screen receives.
 */
package com.lanvovo.android.settings.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.lanvovo.android.settings.ui.compose.SettingsListContent

internal class SettingsListDestination(
    private val activity: SettingsActivity
) {
    @Composable
    operator fun invoke(
        anim: AnimatedContentScope, navBackstackEntry: NavBackStackEntry
    ) {
        SettingsListContent(activity.viewModel)
    }
}
