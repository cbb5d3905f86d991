/*
 * Renders the participant picker from the activity's shared view model and hands it a callback
 * that closes the activity.
 */
package com.lanvovo.android.patientcases.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.lanvovo.android.patientcases.ui.composables.PickParticipantsContent

class PickParticipantsRoute(private val activity: CreatePatientCaseActivity) {

    @Composable
    fun Content(scope: AnimatedContentScope, it: NavBackStackEntry) {
        PickParticipantsContent(
            activity.createPatientCaseViewModel,
            {
                // No nav controller is held, so this callback cannot navigate within the graph.
                activity.finish()
            }
        )
    }

}
