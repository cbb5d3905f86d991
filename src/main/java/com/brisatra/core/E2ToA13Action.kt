/*
 * Action run through the D flow coordinator's flow controller: removes FragmentDefinition.E2
 * first, then shows A13 with a LEFT animation.
 */
package com.brisatra.core

import com.brisatra.core.flow.controller.AnimationDirection
import com.brisatra.core.flow.controller.FragmentDefinition
import app.sdk.core.flow.coordinators.flowd.DFlowCoordinator

class E2ToA13Action(private val coordinator: DFlowCoordinator) : () -> Unit {
    override fun invoke() {
        coordinator.flowController.removeFragment(FragmentDefinition.E2)
        coordinator.flowController.showFragment(FragmentDefinition.A13, AnimationDirection.LEFT)
    }
}
