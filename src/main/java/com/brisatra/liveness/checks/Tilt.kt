/*
 * The tilt check picks its instruction by direction: a negative faceAngleRequirement gives the
 * left text, while zero, the default, or any positive value gives the right text.
 */
package com.brisatra.liveness.checks

import android.content.Context
import com.brisatra.liveness.R

data class Tilt (
    val context: Context,
    val faceAngleRequirement: Int = 0,
) : BrisatraLivenessCheck() {
    override var instruction: String

    init {
        instruction = if (faceAngleRequirement < 0) {
            context.getString(R.string.SCREEN_L_BOTTOM_STATE_LEFT)
        } else {
            context.getString(R.string.SCREEN_L_BOTTOM_STATE_RIGHT)
        }
    }
}
