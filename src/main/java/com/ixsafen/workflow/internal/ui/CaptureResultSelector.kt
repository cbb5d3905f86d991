/*
 * Mapper from an OnActivityResult event to the CaptureResult it carries, unwrapping the event for
 * downstream result handling.
 */
package com.ixsafen.workflow.internal.ui

import com.ixsafen.workflow.internal.ui.model.UIEvent
import com.ixsafen.workflow.internal.workflow.model.CaptureResult

internal object CaptureResultSelector : (UIEvent.OnActivityResult) -> CaptureResult {
    override fun invoke(activityResult: UIEvent.OnActivityResult): CaptureResult {
        return activityResult.captureResult
    }
}
