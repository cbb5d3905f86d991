/*
 * Rx predicate that accepts only DocumentCaptureResult.Error items, so failures can be split from
 * other document capture outcomes.
 */
package com.ixsafen.workflow.internal.ui

import com.ixsafen.android.sdk.capture.ui.camera.document.DocumentCaptureScreen
import io.reactivex.rxjava3.functions.Predicate

internal object DocumentCaptureErrorFilter : Predicate<Any> {
    override fun test(data: Any): Boolean {
        return data is DocumentCaptureScreen.DocumentCaptureResult.Error
    }
}
