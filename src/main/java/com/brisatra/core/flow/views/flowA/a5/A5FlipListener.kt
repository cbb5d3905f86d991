/*
 * Listens to the A5 card-flip animation. On start, it tells the flow fragment and logs. On cancel
 * and repeat, it only logs, through the optional Brisatra logger. On end, it starts three
 * independent delayed actions on three separate timers.
 */
package com.brisatra.core.flow.views.flowA.a5

import sdk.core.impl.ui.flow.steps.a5.A5Fragment
import android.animation.Animator
import com.brisatra.core.Brisatra

class A5FlipListener(
    private val fragment: A5Fragment,
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator?) {
        fragment.flowFragment().onFlipStarted()
        Brisatra.logger?.log("FLIP ANIMATION STARTED")
    }

    /**
     * The delays count from the end of the flip: fadeIn(1000L) runs at 500 ms, then
     * animateAlpha(1f, 1000L) and the hint animation run at 1000 ms, then proceed() runs at 2500
     * ms. Android's Animator.cancel() also calls onAnimationEnd, so a cancelled flip still
     * schedules all three.
     */
    override fun onAnimationEnd(animation: Animator?) {
        fragment.overlayTimer.schedule(
            { fragment.flowFragment().fadeIn(1000L) },
            500L,
        )
        fragment.alphaTimer.schedule(
            {
                fragment.flowFragment().animateAlpha(1f, 1000L)
                fragment.flowFragment().startHintAnimation()
            },
            1000L,
        )
        fragment.nextStepTimer.schedule(
            { fragment.proceed() },
            2500L,
        )
    }

    override fun onAnimationCancel(animation: Animator?) {
        Brisatra.logger?.log("FLIP ANIMATION CANCELLED")
    }

    override fun onAnimationRepeat(animation: Animator?) {
        Brisatra.logger?.log("FLIP ANIMATION RESET")
    }
}
