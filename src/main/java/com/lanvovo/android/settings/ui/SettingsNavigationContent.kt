package com.lanvovo.android.settings.ui

import androidx.compose.runtime.Composable

/**
 * Internal content composable for Settings Navigation.
 */
class SettingsNavigationContent(
    private val activity: SettingsActivity
) {
    /**
     * Wraps the activity's navigation composable so it can be passed as a plain invokable object.
     */
    @Composable
    operator fun invoke() {
        activity.SettingsNavigation()
    }
}
