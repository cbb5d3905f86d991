/*
 * Steps the flow's currentStep LiveData through the checks, showing one screen per check.
 */
package app.liveness.ui.screen.check.flow

import android.os.Looper
import com.brisatra.core.flow.controller.AnimationDirection
import com.brisatra.liveness.flow.controller.FlowController
import com.brisatra.liveness.flow.controller.FragmentDefinition

/** Walks the flow through its checks in their order, one check screen each, then the result screen. */
class LivenessCheck(private val flowController: FlowController) {

    /**
     * LiveData's setValue may only run on the main thread, so other threads post the reset; null
     * means no check has started.
     */
    fun start() = if (Looper.myLooper() == Looper.getMainLooper()) flowController.currentStep.setValue(null)
        else flowController.currentStep.postValue(null)

    fun nextCheck() {
        // Null counts as -1, so the first call after start gives step 0; L3 is shown while the
        // step is below the check count, otherwise L2.
        val next = (flowController.currentStep.value ?: -1) + 1
        flowController.currentStep.value = next
        val screen = if (next < flowController.getChecks().size) FragmentDefinition.L3 else FragmentDefinition.L2
        flowController.showFragment(screen, AnimationDirection.LEFT, {})
    }
}
