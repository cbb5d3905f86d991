/*
 * Singleton one-argument function that logs, at error level through Timber, a Throwable raised
 * while handling a retry task outcome.
 */
package com.ixsafen.workflow.internal.ui

import com.ixsafen.android.sdk.capture.internal.util.logging.Timber
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

object RetryTasksErrorLogger : Lambda<Unit>(1), Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        Timber.e(e, "Error during handling retry task outcome")
    }
}
