/*
 * Singleton one-argument function that logs, at error level through Timber, a Throwable raised
 * while ending the flow.
 */
package com.ixsafen.workflow.internal.ui

import com.ixsafen.android.sdk.capture.internal.util.logging.Timber
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

object UnsupportedTaskErrorLogger : Lambda<Unit>(1), Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        Timber.e(e, "Failed to end the flow")
    }
}
