/*
 * Defines an MRZ color enum and a function object that forwards each ValueAnimator update to an
 * MrzDrawer's updateListener.
 */
package com.brisatra.core.detection.drawables

import sdk.core.impl.detection.drawing.MrzDrawer
import android.animation.ValueAnimator

class DrawMrz {
    companion object {
        enum class MrzColor {
            Green, Default
        }
    }

    class UpdateListener(private val drawer: MrzDrawer) : Function1<ValueAnimator, Unit> {
        override fun invoke(animator: ValueAnimator) {
            drawer.updateListener(animator)
        }
    }
}
