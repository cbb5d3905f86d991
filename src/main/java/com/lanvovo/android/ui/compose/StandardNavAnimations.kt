package com.lanvovo.android.ui.compose

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

/**
 * Standard navigation transitions for push/pop animations.
 */
object StandardNavAnimations {
    /** Enter transition for forward navigation (slide in from right) */
    val enterTransition: EnterTransition = fadeIn(
        animationSpec = tween(300, easing = FastOutSlowInEasing),
    ) + slideInHorizontally(
        animationSpec = tween(400, easing = FastOutSlowInEasing),
        initialOffsetX = { 300 },
    )

    /** Exit transition for forward navigation (slide out to left) */
    val exitTransition: ExitTransition = fadeOut(
        animationSpec = tween(300, easing = FastOutSlowInEasing),
    ) + slideOutHorizontally(
        animationSpec = tween(400, easing = FastOutSlowInEasing),
        targetOffsetX = { -300 },
    )

    /** Pop enter transition (slide in from left) */
    val popEnterTransition: EnterTransition = fadeIn(
        animationSpec = tween(300, easing = FastOutSlowInEasing),
    ) + slideInHorizontally(
        animationSpec = tween(400, easing = FastOutSlowInEasing),
        initialOffsetX = { -300 },
    )

    /** Pop exit transition (slide out to right) */
    val popExitTransition: ExitTransition = fadeOut(
        animationSpec = tween(300, easing = FastOutSlowInEasing),
    ) + slideOutHorizontally(
        animationSpec = tween(400, easing = FastOutSlowInEasing),
        targetOffsetX = { 300 },
    )
}
