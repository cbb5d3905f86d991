/*
 * Enter transition for back navigation; the scope argument is ignored and the shared
 * StandardNavAnimations pop-enter transition is returned.
 */
package com.lanvovo.android.teamhandle.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition

import com.lanvovo.android.ui.compose.StandardNavAnimations

object PopEnterNavAnimation : (AnimatedContentTransitionScope<*>) -> EnterTransition by {
    StandardNavAnimations.popEnterTransition
}
