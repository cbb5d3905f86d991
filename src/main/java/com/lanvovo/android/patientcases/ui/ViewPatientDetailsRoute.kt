/*
 * Renders the patient-details view from the owning activity's shared view model and passes it no
 * callbacks.
 */
package com.lanvovo.android.patientcases.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.lanvovo.android.patientcases.ui.composables.ViewPatientDetailsContent

class ViewPatientDetailsRoute(private val activity: CreatePatientCaseActivity) {

    @Composable
    fun Content(scope: AnimatedContentScope, it: NavBackStackEntry) {
        // The scope and the back-stack entry go unused.
        ViewPatientDetailsContent(activity.createPatientCaseViewModel)
    }

}
