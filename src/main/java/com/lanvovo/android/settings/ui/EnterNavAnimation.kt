/*
 * Answers every enter-transition request from the navigation host with the shared standard enter
 * transition, so every settings screen animates in the same way whichever entries the scope holds.
 */
package com.lanvovo.android.settings.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry

import com.lanvovo.android.ui.compose.StandardNavAnimations

internal object EnterNavAnimation : (
    AnimatedContentTransitionScope<NavBackStackEntry>
) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        return StandardNavAnimations.enterTransition
    }
}
