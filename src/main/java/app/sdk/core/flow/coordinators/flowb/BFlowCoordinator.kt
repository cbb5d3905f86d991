/*
 * Ends the C screens by dropping their back entries and then signalling that the flow is finished.
 */
package app.sdk.core.flow.coordinators.flowb

import com.brisatra.core.flow.controller.FlowController
import com.brisatra.core.flow.controller.FragmentDefinition
import core.internal.shared.flow.base.FlowAContext

/** Steps of the C screens: taking and cropping a picture. */
class BFlowCoordinator(flowController: FlowController) : FlowAContext(flowController) {

    /** Leaves the cropping screens: their back entries go and the flow goes on. */
    fun C4ToXx() {
        // The back entries are removed before flowFinished, so C3 and C4 are gone from them by the
        // time the finish runs.
        resetCFlow()
        flowController.flowFinished()
    }

    /**
     * Removes C4 and then C3; it can also be called alone to clear them without finishing.
     */
    fun resetCFlow() {
        flowController.removeBack(FragmentDefinition.C4)
        flowController.removeBack(FragmentDefinition.C3)
    }
}
