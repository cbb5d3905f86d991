/*
 * Listens to the flip animation of the B9 fragment. Start, cancel and repeat only write to the
 * optional Brisatra logger. Unlike the A11 listener, start does not notify the flow fragment. On
 * end, the instruction is shown with 2000 ms and proceed() is scheduled on flipTimer after 2000
 * ms.
 */
package com.brisatra.core.flow.views.flowA.a9

import sdk.internal.flow.FlowControllerProvider
import sdk.core.impl.ui.flow.steps.a9.B9Fragment
import android.animation.Animator
import com.brisatra.core.Brisatra

class A9FlipListener(
    private val fragment: B9Fragment,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator?) {
        Brisatra.logger?.log("FLIP ANIMATION STARTED")
    }

    override fun onAnimationEnd(animation: Animator?) {
        FlowControllerProvider.showInstruction(fragment.flowFragment(), fragment.instruction, 2000L)
        fragment.flipTimer.schedule(
            { fragment.proceed() },
            2000L,
        )
    }

    override fun onAnimationCancel(animation: Animator?) {
        Brisatra.logger?.log("FLIP ANIMATION CANCELLED")
    }

    override fun onAnimationRepeat(animation: Animator?) {
        Brisatra.logger?.log("FLIP ANIMATION RESET")
    }
}
