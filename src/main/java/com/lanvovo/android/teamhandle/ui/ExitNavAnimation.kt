/*
 * Exit transition for forward navigation; the scope argument is ignored and the shared
 * StandardNavAnimations exit transition is returned.
 */
package com.lanvovo.android.teamhandle.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition

import com.lanvovo.android.ui.compose.StandardNavAnimations

object ExitNavAnimation : (AnimatedContentTransitionScope<*>) -> ExitTransition by {
    StandardNavAnimations.exitTransition
}
