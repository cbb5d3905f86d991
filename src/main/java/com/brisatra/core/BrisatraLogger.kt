/*
 * Logging contract for both event strings and throwables.
 */
package com.brisatra.core

interface BrisatraLogger {
    fun log(event: String)
    fun log(e: Throwable)
}
