/*
 * Supplies the forward enter animation as a function object usable wherever a navigation
 * transition lambda is expected.
 */
package com.lanvovo.android.patientcases.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import com.lanvovo.android.ui.compose.StandardNavAnimations

internal class CreatePatientCaseEnterTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {

    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // The scope is ignored, so every navigation gets the same shared animation.
        return StandardNavAnimations.enterTransition
    }
}
