/*
 * A closed set of three values, so a when over it can be exhaustive without an else branch.
 */
package com.brisatra.liveness

/** How one liveness check ended; UNDETERMINED is one the automatic checks could not judge. */
enum class LivenessCheckStatus {
    SUCCESS, FAILED, UNDETERMINED
}
