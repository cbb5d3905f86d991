/*
 * Passes only SelfieCaptureResult.Error, so the cast to Error that follows in WorkflowViewModel's
 * selfie route cannot fail.
 */
package com.ixsafen.workflow.internal.ui

import com.ixsafen.android.sdk.capture.ui.camera.selfie.SelfieCaptureScreen
import io.reactivex.rxjava3.functions.Predicate

/**
 * Passes only error outcomes of selfie capture; success results are dropped here.
 */
internal object SelfieCaptureErrorFilter :
    Predicate<Any> {
  override fun test(data: Any): Boolean = data is SelfieCaptureScreen.SelfieCaptureResult.Error
}
