/*
 * Supplies the enter animation used when a destination is shown again after a back-stack pop, as a
 * transition function object.
 */
package com.lanvovo.android.patientcases.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import com.lanvovo.android.ui.compose.StandardNavAnimations

internal class CreatePatientCasePopEnterTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {

    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // The scope is ignored, so every pop gets the same shared animation.
        return StandardNavAnimations.popEnterTransition
    }

}
