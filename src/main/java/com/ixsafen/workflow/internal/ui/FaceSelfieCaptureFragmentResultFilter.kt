/*
 * Second filter of the selfie error route, after SelfieFragmentResultFilter; only selfie capture
 * results pass, so the cast that follows cannot fail.
 */
package com.ixsafen.workflow.internal.ui

import com.ixsafen.workflow.internal.ui.model.UIEvent
import io.reactivex.rxjava3.functions.Predicate

/**
 * Narrows fragment results to selfie capture results before the payload is unwrapped.
 */
internal object FaceSelfieCaptureFragmentResultFilter :
    Predicate<Any> {
  override fun test(data: Any): Boolean = data is UIEvent.OnFragmentResult.OnFaceSelfieCaptureFragmentResult
}
