/*
 * The selfie check, whose instruction is read once from a string resource at construction.
 */
package com.brisatra.liveness.checks

import android.content.Context
import com.brisatra.liveness.R

data class Selfie(
    val context: Context,
): BrisatraLivenessCheck() {
    override var instruction: String

    init {
        instruction = context.getString(R.string.SCREEN_L_BOTTOM_STATE_SELFIE)
    }

}
