/*
 * Interpolates a ProgressBar between its progress at construction and a target value, writing each
 * frame's value back to the bar.
 */
package com.brisatra.nfc

import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ProgressBar

/** Moves a progress bar from its current progress to [to]. */
internal class ProgressAnimation(private val progressBar: ProgressBar, private val to: Float) : Animation() {
    /**
     * Captured when the animation is created, not when it starts.
     */
    private val from = progressBar.progress

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        progressBar.progress = (from + (to - from) * interpolatedTime).toInt()
    }
}
