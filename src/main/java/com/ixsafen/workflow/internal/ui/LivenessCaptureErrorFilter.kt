/*
 * Rx predicate that passes only LivenessCaptureResult.Error values, separating liveness capture
 * failures from other liveness capture results.
 */
package com.ixsafen.workflow.internal.ui

import com.ixsafen.android.sdk.capture.ui.camera.liveness.capture.LivenessCaptureScreen
import io.reactivex.rxjava3.functions.Predicate

internal object LivenessCaptureErrorFilter : Predicate<Any> {
    override fun test(data: Any): Boolean {
        return data is LivenessCaptureScreen.LivenessCaptureResult.Error
    }
}
