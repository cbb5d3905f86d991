/*
 * Moves the flow between A screens: each named step records its source screen as a back entry,
 * then shows its target entering from the left.
 */
package app.sdk.core.flow.coordinators.flowa

import com.brisatra.core.flow.controller.AnimationDirection
import com.brisatra.core.flow.controller.FlowController
import com.brisatra.core.flow.controller.FragmentDefinition
import core.internal.shared.flow.base.FlowAContext

/** Steps of the A screens: document choice, capture and MRZ reading. */
class AFlowCoordinator(flowController: FlowController) : FlowAContext(flowController) {

    /**
     * addBack runs before showFragment, so the source is already the back target when the new
     * screen appears. For example, A2ToD1 records A2 and then shows D1.
     */
    private fun go(from: FragmentDefinition, to: FragmentDefinition) {
        flowController.addBack(from)
        flowController.showFragment(to, AnimationDirection.LEFT)
    }

    /**
     * Records A1 and shows A7.
     */
    fun A1ToA7NoClassifier() = go(FragmentDefinition.A1, FragmentDefinition.A7)

    fun A2ToA7() = go(FragmentDefinition.A2, FragmentDefinition.A7)

    fun A2ToD1() = go(FragmentDefinition.A2, FragmentDefinition.D1)

    fun A3_2ToA2() = go(FragmentDefinition.A3_2, FragmentDefinition.A2)

    fun A3_2ToA7() = go(FragmentDefinition.A3_2, FragmentDefinition.A7)

    fun A7_3ToH1() = go(FragmentDefinition.A7_3, FragmentDefinition.H1)

    /** After A1 without an instruction screen: the document choice. */
    fun showNextScreen() = flowController.showFragment(FragmentDefinition.A2, AnimationDirection.LEFT)
}
