/*
 * Moves the flow from the MO screens forward to A2, A7_3 or A13, each entering from the left, or
 * back with goBack.
 */
package app.sdk.core.flow.coordinators

import com.brisatra.core.flow.controller.AnimationDirection
import com.brisatra.core.flow.controller.FlowController
import com.brisatra.core.flow.controller.FragmentDefinition
import core.internal.shared.flow.base.FlowAContext

/** Steps of the MO screens: the MRZ prompts. */
class KFlowCoordinator(flowController: FlowController) : FlowAContext(flowController) {

    /**
     * Unlike AFlowCoordinator's steps, these do not record a back entry first.
     */
    fun Mo5toA2() = flowController.showFragment(FragmentDefinition.A2, AnimationDirection.LEFT)

    /**
     * The target is A7_3.
     */
    fun Mo6ToA7() = flowController.showFragment(FragmentDefinition.A7_3, AnimationDirection.LEFT)

    fun Mo6toA13() = flowController.showFragment(FragmentDefinition.A13, AnimationDirection.LEFT)

    fun closeScreen() = flowController.goBack()
}
