/*
 * Singleton one-argument function that logs a Throwable at error level through Timber, with a
 * message about handling face capture outcomes.
 */
package com.ixsafen.workflow.internal.ui

import com.ixsafen.android.sdk.capture.internal.util.logging.Timber
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

object FaceTaskErrorLogger : Lambda<Unit>(1), Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        Timber.e(e, "Error happened during handling face capturing processor outcome")
    }
}
