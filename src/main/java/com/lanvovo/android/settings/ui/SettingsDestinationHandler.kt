/*
 * Turns each destination event from the UI into one action. The six screen destinations are pushed
 * onto the navigation back stack, Support opens the help center from the activity, NavigateBack
 * pops one screen and FinishActivity closes the activity.
 */
package com.lanvovo.android.settings.ui

import androidx.navigation.NavHostController

import com.lanvovo.android.settings.ui.SettingsActivity.SettingsDestinations
import com.lanvovo.android.util.openHelpCenter

/**
 * Handles a [SettingsDestinations] event, i.e. a request by the UI to navigate to a new
 * destination, open the help center, go back or close the activity.
 */
class SettingsDestinationHandler(
    val navController: NavHostController,
    val activity: SettingsActivity,
) : (SettingsDestinations) -> Unit {
    override fun invoke(event: SettingsDestinations) {
        when (event) {
            SettingsDestinations.SettingsList -> {
                // A plain navigate call adds a new back stack entry even when that destination is
                // already on top, because no single-top option is given.
                navController.navigate(SettingsDestinations.SettingsList)
            }
            SettingsDestinations.DarkMode -> {
                navController.navigate(SettingsDestinations.DarkMode)
            }
            SettingsDestinations.General -> {
                navController.navigate(SettingsDestinations.General)
            }
            SettingsDestinations.Notifications -> {
                navController.navigate(SettingsDestinations.Notifications)
            }
            SettingsDestinations.Privacy -> {
                navController.navigate(SettingsDestinations.Privacy)
            }
            SettingsDestinations.Security -> {
                navController.navigate(SettingsDestinations.Security)
            }
            SettingsDestinations.Support -> {
                // Support never navigates, and all three help center arguments are passed as null.
                activity.openHelpCenter(null, null, null)
            }
            SettingsDestinations.NavigateBack -> {
                navController.popBackStack()
            }
            SettingsDestinations.FinishActivity -> {
                // Closes the settings activity at once, however many screens remain on its back
                // stack.
                activity.finish()
            }
        }
    }
}
