/*
 * Subscriber error callback that logs the throwable through Timber.e with a fixed toolbar-state
 * message.
 */
package com.ixsafen.workflow.internal.ui

import com.ixsafen.android.sdk.capture.internal.util.logging.Timber

internal object BackstackErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error, "Failed to listen for toolbar state")
    }
}
