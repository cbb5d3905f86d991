/*
 * Supplies the forward exit animation as a function object usable wherever a navigation transition
 * lambda is expected.
 */
package com.lanvovo.android.patientcases.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import com.lanvovo.android.ui.compose.StandardNavAnimations

internal class CreatePatientCaseExitTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {

    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // The scope is ignored, so every navigation gets the same shared animation.
        return StandardNavAnimations.exitTransition
    }
}
