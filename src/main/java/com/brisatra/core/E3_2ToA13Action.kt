/*
 * Action for the D flow coordinator that removes FragmentDefinition.E3_2 and then shows A13 with a
 * LEFT animation through the same flow controller.
 */
package com.brisatra.core

import com.brisatra.core.flow.controller.AnimationDirection
import com.brisatra.core.flow.controller.FragmentDefinition
import app.sdk.core.flow.coordinators.flowd.DFlowCoordinator

class E3_2ToA13Action(private val coordinator: DFlowCoordinator) : () -> Unit {
    override fun invoke() {
        coordinator.flowController.removeFragment(FragmentDefinition.E3_2)
        coordinator.flowController.showFragment(FragmentDefinition.A13, AnimationDirection.LEFT)
    }
}
