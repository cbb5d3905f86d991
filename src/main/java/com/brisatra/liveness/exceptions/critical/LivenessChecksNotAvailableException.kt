/*
 * Critical exception with a fixed message stating the platform requirements that liveness checks
 * depend on.
 */
package com.brisatra.liveness.exceptions.critical

import com.brisatra.core.exceptions.CriticalException

class LivenessChecksNotAvailableException: CriticalException() {
    override val message: String = "Liveness Checks not available. Google Play services and Android 4.3 or newer are required."
}
