/*
 * Supplies an AnimatedContent transition where new content slides in horizontally as old content
 * slides out, each over a 150 ms tween.
 */
package com.lanvovo.android.ui.compose

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith

internal object ReactionTabTransition : (AnimatedContentTransitionScope<*>) -> ContentTransform {
    override fun invoke(scope: AnimatedContentTransitionScope<*>): ContentTransform {
        val tabEnter = tween<androidx.compose.ui.unit.IntOffset>(150)
        val tabExit = tween<androidx.compose.ui.unit.IntOffset>(150)
        // Default offsets are used and the scope is not read, so the slide direction is the same
        // whichever tab is chosen.
        return slideInHorizontally(animationSpec = tabEnter) togetherWith
            slideOutHorizontally(animationSpec = tabExit)
    }
}
