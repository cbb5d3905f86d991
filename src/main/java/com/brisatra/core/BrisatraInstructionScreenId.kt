/*
 * Names each instruction or hint screen that can be configured in the instruction screen map.
 */
package com.brisatra.core

import androidx.annotation.Keep

@Keep
enum class BrisatraInstructionScreenId {
    MRZ_PRESENT_FLOW_INSTRUCTION,
    MRZ_SCAN_FLOW_INSTRUCTION,
    AUTOMATIC_SCAN_FLOW_INSTRUCTION,
    MRZ_NOT_DETECTED_HINT,
    DOCUMENT_PICKER_HELP,
}
