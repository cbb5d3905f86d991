/*
 * Renders the new-case screen from the activity's shared view model, and hands the screen's back
 * callback to the activity.
 */
package com.lanvovo.android.patientcases.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.lanvovo.android.patientcases.ui.composables.NewCaseContent

class NewCaseRoute(
    private val activity: CreatePatientCaseActivity,
    private val navController: NavHostController
) {

    @Composable
    fun Content(scope: AnimatedContentScope, it: NavBackStackEntry) {
        NewCaseContent(activity.createPatientCaseViewModel) {
            // The activity receives this route's nav controller to act on.
            activity.executeBackAction(navController)
        }
    }

}
