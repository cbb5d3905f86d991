/*
 * Exit transition for back navigation; the scope argument is ignored and the shared
 * StandardNavAnimations pop-exit transition is returned.
 */
package com.lanvovo.android.teamhandle.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition

import com.lanvovo.android.ui.compose.StandardNavAnimations

object PopExitNavAnimation : (AnimatedContentTransitionScope<*>) -> ExitTransition by {
    StandardNavAnimations.popExitTransition
}
