/*
 * Declares the finish, finishing-state check and disconnect-sound operations that implementers
 * must supply.
 */
package com.lanvovo.android.call.utils.provider

interface ActivityFinishingProvider {
    fun finish()
    fun isFinishing(): Boolean
    fun playDisconnect()
}
