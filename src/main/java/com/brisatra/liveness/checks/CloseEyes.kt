/*
 * Builds the eyes-closed instruction by turning the resource's %f into %.0f and formatting the
 * rounded seconds, so 2.6 seconds is shown as 3.
 */
package com.brisatra.liveness.checks

import android.content.Context
import com.brisatra.liveness.R
import kotlin.math.roundToInt

data class CloseEyes(
    val context: Context,
    val numberOfSeconds: Double = 3.0,
): BrisatraLivenessCheck() {
    override var instruction: String

    init {
        instruction = context.getString(R.string.SCREEN_L_BOTTOM_STATE_CLOSE_EYES).replace("%f", "%.0f").format(numberOfSeconds.roundToInt().toDouble())
    }
}
