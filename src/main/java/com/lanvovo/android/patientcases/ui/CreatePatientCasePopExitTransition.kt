/*
 * Supplies the exit animation used when a destination is popped off the back stack, as a
 * transition function object.
 */
package com.lanvovo.android.patientcases.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import com.lanvovo.android.ui.compose.StandardNavAnimations

internal class CreatePatientCasePopExitTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {

    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // The scope is ignored, so every pop gets the same shared animation.
        return StandardNavAnimations.popExitTransition
    }

}
