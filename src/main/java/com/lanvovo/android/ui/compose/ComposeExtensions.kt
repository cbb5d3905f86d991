/*
 * Modifier helpers for Compose UI: conditional chaining, a faint blurred rounded shadow painted
 * behind content, click and long-click handling with a ripple tinted from a colour resource, and
 * an sp size that cancels the user's font scale. Each modifier helper appends to the receiver with
 * then, so earlier modifiers in the chain are kept.
 */
package com.lanvovo.android.ui.compose

import android.graphics.BlurMaskFilter
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

inline fun Modifier.conditional(
    condition : Boolean,
    ifTrue : Modifier.() -> Modifier,
    noinline ifFalse: (Modifier.() -> Modifier)? = null
): Modifier {
    return if (condition) {
        // The lambda is applied to a fresh Modifier and the result is appended, so the lambda does
        // not see the receiver's chain; with condition false and no ifFalse the receiver is
        // returned as is.
        then(ifTrue(Modifier))
    } else if (ifFalse != null){
        then(ifFalse(Modifier))
    } else {
        this
    }
}

fun Modifier.drawShadow(
    color: Color = Color.Black,
    offset: Dp = 0.dp,
    blurRadius: Dp = 0.dp,
    corners : Float = 50f
) = this.then(drawBehind {
    drawIntoCanvas {
        val paint = Paint()
        paint.asFrameworkPaint().apply {

            // The blur filter is skipped at zero radius, since the platform blur mask needs a
            // positive radius.
            if (blurRadius != 0.dp) {
                maskFilter =
                    BlurMaskFilter(blurRadius.toPx(), BlurMaskFilter.Blur.NORMAL)
            }
            // Alpha is forced to 0.1 whatever the alpha of the given colour.
            color.copy(alpha = .1f).toArgb().let {
                this.color = it
            }

        }

        // The offset moves only the left and top edges while right and bottom stay at the full
        // size, so a larger offset shrinks the shadow; corners is in pixels, not dp.
        it.drawRoundRect(
            left = offset.toPx(),
            top = offset.toPx(),
            right = size.width,
            bottom = size.height,
            paint = paint,
            radiusX = corners,
            radiusY = corners
        )
    }


})

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun Modifier.setRippleColor(
    color: Int,
    onClick: () -> Unit = {},
    onLongClick: (() -> Unit)? = null
) : Modifier {
    // Remembered so the same interaction source survives recomposition.
    val interactionSource = remember{MutableInteractionSource()}
    val ripple = ripple(color = colorResource(id = color))
    return this.then(
        Modifier.combinedClickable(
            interactionSource = interactionSource,
            indication = ripple,
            onClick = onClick,
            onLongClick = onLongClick
        )
    )
}

@Stable
val Int.nonScaledSp
    /**
     * Dividing by fontScale cancels the user's text scaling, e.g. 16 at scale 1.5 gives about
     * 10.67sp, which renders at the size 16sp has at scale 1.
     */
    @Composable get() = (this / LocalDensity.current.fontScale).sp
