/*
 * Listens to the A11 card-flip animation. When the flip starts, it tells the flow fragment. When
 * the flip ends, it passes the fragment's instruction to showInstruction with 2000 ms and
 * schedules proceed() on flipTimer after the same 2000 ms.
 */
package com.brisatra.core.flow.views.flowA.a11

import sdk.internal.flow.FlowControllerProvider
import sdk.core.impl.ui.flow.steps.a11.A11Fragment
import android.animation.Animator

class A11_2FlipListener(private val fragment: A11Fragment) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator?) {}

    override fun onAnimationEnd(animation: Animator?) {

        FlowControllerProvider.showInstruction(fragment.flowFragment(), fragment.instruction, 2000L)
        fragment.flipTimer.schedule(
            { fragment.proceed() },
            2000L,
        )
    }

    override fun onAnimationCancel(animation: Animator?) {}

    override fun onAnimationStart(animation: Animator?) {
        fragment.flowFragment().onFlipStarted()
    }
}
