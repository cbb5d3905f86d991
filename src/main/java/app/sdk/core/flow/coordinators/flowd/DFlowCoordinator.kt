/*
 * Leaves the E3 screen for A7 or A11, each entering from the left.
 */
package app.sdk.core.flow.coordinators.flowd

import com.brisatra.core.flow.controller.AnimationDirection
import com.brisatra.core.flow.controller.FlowController
import com.brisatra.core.flow.controller.FragmentDefinition
import core.internal.shared.flow.base.FlowAContext

/** Steps of the E screens: the document picker and its help. */
class DFlowCoordinator(flowController: FlowController) : FlowAContext(flowController) {

    /**
     * E3 is removed before the target is shown, rather than recorded with addBack as the
     * AFlowCoordinator steps do.
     */
    fun e3ToA7() {
        flowController.removeFragment(FragmentDefinition.E3)
        flowController.showFragment(FragmentDefinition.A7, AnimationDirection.LEFT)
    }

    fun e3ToA11() {
        flowController.removeFragment(FragmentDefinition.E3)
        flowController.showFragment(FragmentDefinition.A11, AnimationDirection.LEFT)
    }
}
