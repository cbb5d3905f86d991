package com.brisatra.core

import com.brisatra.core.flow.controller.AnimationDirection
import com.brisatra.core.flow.controller.FragmentDefinition
import com.brisatra.core.flow.coordinators.flowA.A2ToA4Cancel
import app.sdk.core.flow.coordinators.flowa.AFlowCoordinator

/**
 * Registers a back handler under the key "cancelBrisatra" before showing A4, so back on A4 goes
 * through A2ToA4Cancel.
 */
class A2ToA4Action(private val coordinator: AFlowCoordinator) : () -> Unit {
    override fun invoke() {
        val flowController = coordinator.flowController
        // Unlike the other actions, A2 is not removed here.
        flowController.pushBack("cancelBrisatra", A2ToA4Cancel(flowController))
        coordinator.flowController.showFragment(FragmentDefinition.A4, AnimationDirection.LEFT)
    }
}
