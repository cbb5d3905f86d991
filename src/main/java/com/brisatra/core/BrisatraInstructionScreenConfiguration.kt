/*
 * Holds whether instruction screens are shown, plus per-screen settings keyed by id. The map is
 * empty by default.
 */
package com.brisatra.core

import androidx.annotation.Keep

@Keep
data class BrisatraInstructionScreenConfiguration(
    var showInstructionScreens: Boolean = true,
    var instructionScreens: Map<BrisatraInstructionScreenId, BrisatraSingleInstructionScreen> = mapOf(),
) {

}
