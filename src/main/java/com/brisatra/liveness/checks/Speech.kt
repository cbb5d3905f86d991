/*
 * The speech check: its instruction comes from one string resource, while speechRequirement
 * defaults to another resource and plays no part in building the instruction.
 */
package com.brisatra.liveness.checks

import android.content.Context
import com.brisatra.liveness.R

data class Speech (
    val context: Context,
    val speechRequirement: String = context.getString(R.string.SCREEN_L_BOTTOM_BODY_SPEECH_WORDS),
) : BrisatraLivenessCheck() {
    override var instruction: String

    init {
        instruction = context.getString(R.string.SCREEN_L_BOTTOM_STATE_SPEECH)
    }
}
