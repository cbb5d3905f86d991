/*
 * Renders the edit-case screen for a navigation destination using the owning activity's shared
 * view model.
 */
package com.lanvovo.android.patientcases.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.lanvovo.android.patientcases.ui.composables.EditCaseContent

class EditCaseRoute(private val activity: CreatePatientCaseActivity) {

    @Composable
    fun Content(scope: AnimatedContentScope, it: NavBackStackEntry) {
        // The scope and the back-stack entry go unused.
        EditCaseContent(activity.createPatientCaseViewModel)
    }

}
