/*
 * First filter of the selfie error route; it passes every fragment result, and
 * FaceSelfieCaptureFragmentResultFilter then narrows them to selfie results.
 */
package com.ixsafen.workflow.internal.ui

import com.ixsafen.workflow.internal.ui.model.UIEvent
import io.reactivex.rxjava3.functions.Predicate

/**
 * Keeps only fragment result events, dropping every other event type.
 */
internal object SelfieFragmentResultFilter :
    Predicate<Any> {
  override fun test(data: Any): Boolean = data is UIEvent.OnFragmentResult
}
