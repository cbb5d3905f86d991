/*
 * Enter transition for forward navigation; the scope argument is ignored and the shared
 * StandardNavAnimations enter transition is returned.
 */
package com.lanvovo.android.teamhandle.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition

import com.lanvovo.android.ui.compose.StandardNavAnimations

object EnterNavAnimation : (AnimatedContentTransitionScope<*>) -> EnterTransition by {
    StandardNavAnimations.enterTransition
}
