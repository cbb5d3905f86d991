/*
 * Supplies the shared standard pop-exit transition, played by the screen that leaves as the back
 * stack is popped, no matter which entries the scope holds.
 */
package com.lanvovo.android.settings.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry

import com.lanvovo.android.ui.compose.StandardNavAnimations

internal object PopExitNavAnimation : (
    AnimatedContentTransitionScope<NavBackStackEntry>
) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        return StandardNavAnimations.popExitTransition
    }
}
