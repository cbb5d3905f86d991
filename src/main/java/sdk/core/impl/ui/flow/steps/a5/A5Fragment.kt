/*
 * The A5 step adds three timers to the base flip timer, and each one is created on first use.
 */
package sdk.core.impl.ui.flow.steps.a5

import com.brisatra.core.utils.CycleTimer
import sdk.core.impl.ui.flow.steps.StepFragment

/** The A5 step: the document is turned over. */
class A5Fragment : StepFragment() {
    val overlayTimer by lazy { CycleTimer(this) }
    val alphaTimer by lazy { CycleTimer(this) }
    val nextStepTimer by lazy { CycleTimer(this) }
}
