/*
 * Moves a message row horizontally during a swipe-to-reply drag. Each drag event launches its own
 * coroutine, which records the proposed offset in newOffsetX and snaps the animatable only while
 * that offset stays on the allowed side of zero.
 */
package com.lanvovo.android.ui.compose.chat

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SwipeToReplyDragListener(
    private val coroutineScope: CoroutineScope,
    private val offsetX: Animatable<Float, AnimationVector1D>,
    private val swipeReplyLtR: Boolean,
    private val newOffsetX: MutableState<Float>,
) : (PointerInputChange, Float) -> Unit {

    /**
     * dragAmount is the horizontal drag delta, added to the current offset.
     */
    override fun invoke(change: PointerInputChange, dragAmount: Float) {
        coroutineScope.launch {
            setSwipeOffset(newOffsetX, offsetX.value + dragAmount)
            // For example, right-to-left at -10: a drag of -5 gives -15, which snaps, while +20
            // gives 10, which is recorded but leaves offsetX at -10.
            if ((!swipeReplyLtR && getSwipeOffset(newOffsetX) <= 0f) ||
                (swipeReplyLtR && getSwipeOffset(newOffsetX) >= 0f)
            ) {
                offsetX.snapTo(getSwipeOffset(newOffsetX))
            }
        }
    }
}
