/*
 * Singleton one-argument function that logs a Throwable raised in the poa flow at error level
 * through Timber.
 */
package com.ixsafen.workflow.internal.ui

import com.ixsafen.android.sdk.capture.internal.util.logging.Timber
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

object PoaTasksErrorLogger : Lambda<Unit>(1), Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        Timber.e(e, "Error during poa flow")
    }
}
