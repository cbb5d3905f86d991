/*
 * Base type for a liveness check, carrying the instruction text shown for it.
 */
package com.brisatra.liveness.checks

open class BrisatraLivenessCheck() {
    open var instruction: String = ""
}
