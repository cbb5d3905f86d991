/*
 * Action for the D flow coordinator: removes FragmentDefinition.E3 from the flow controller, then
 * shows A13 with a LEFT animation, the same target E2ToA13Action uses.
 */
package com.brisatra.core

import com.brisatra.core.flow.controller.AnimationDirection
import com.brisatra.core.flow.controller.FragmentDefinition
import app.sdk.core.flow.coordinators.flowd.DFlowCoordinator

class E3ToA13Action(private val coordinator: DFlowCoordinator) : () -> Unit {
    override fun invoke() {
        coordinator.flowController.removeFragment(FragmentDefinition.E3)
        coordinator.flowController.showFragment(FragmentDefinition.A13, AnimationDirection.LEFT)
    }
}
