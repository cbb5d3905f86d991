/*
 * Pairs one liveness check with its status and an optional recording file. videoFile is a
 * deprecated alias that reads and writes the same recording field.
 */
package com.brisatra.liveness.result

import com.brisatra.liveness.LivenessCheckStatus
import com.brisatra.liveness.checks.BrisatraLivenessCheck
import java.io.File

class BrisatraLivenessCheckResult(
    val check: BrisatraLivenessCheck,
    var status: LivenessCheckStatus
) {
    var recording: File? = null

    @Deprecated("This field has been renamed to `recording` to support not just video")
    var videoFile: File?
        get() {
            return recording
        }
        set(value) {
            recording = value
        }

}
