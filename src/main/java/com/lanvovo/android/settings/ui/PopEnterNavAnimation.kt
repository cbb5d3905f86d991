/*
 * Supplies the shared standard pop-enter transition, used for the screen that comes back into view
 * when the one above it is popped, for every pair of entries.
 */
package com.lanvovo.android.settings.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry

import com.lanvovo.android.ui.compose.StandardNavAnimations

internal object PopEnterNavAnimation : (
    AnimatedContentTransitionScope<NavBackStackEntry>
) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        return StandardNavAnimations.popEnterTransition
    }
}
