/*
 * Answers every exit-transition request from the navigation host with the shared standard exit
 * transition, whatever initial and target back stack entries the scope carries.
 */
package com.lanvovo.android.settings.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry

import com.lanvovo.android.ui.compose.StandardNavAnimations

internal object ExitNavAnimation : (
    AnimatedContentTransitionScope<NavBackStackEntry>
) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        return StandardNavAnimations.exitTransition
    }
}
