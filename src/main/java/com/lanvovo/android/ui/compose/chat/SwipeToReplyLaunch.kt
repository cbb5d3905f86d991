/*
 * When invoked, fires onReply if the row's offset passed the threshold in the configured
 * direction, then animates the row back to zero.
 */
package com.lanvovo.android.ui.compose.chat

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SwipeToReplyLaunch(
    private val coroutineScope: CoroutineScope,
    private val swipeReplyLtR: Boolean,
    private val offsetX: Animatable<Float, AnimationVector1D>,
    private val swipeThreshold: Float,
    private val onReply: () -> Unit,
    private val newOffsetX: MutableState<Float>,
) : () -> Unit {

    override fun invoke() {
        coroutineScope.launch {
            // With threshold 100 and right-to-left swiping, an offset of -120 triggers a reply and
            // -80 does not.
            if (if (swipeReplyLtR) offsetX.value >= swipeThreshold else offsetX.value <= -swipeThreshold) {
                onReply()
            }
            // The reply fires before the 300 ms return animation, and each animation frame's value
            // goes to setSwipeOffset.
            offsetX.animateTo(0f, animationSpec = tween(300)) {
                setSwipeOffset(newOffsetX, offsetX.value
                )
            }
        }
    }
}
