/*
 * Action for the D flow coordinator: removes FragmentDefinition.E3_2 from the flow controller,
 * then shows E3, animated in the LEFT direction.
 */
package com.brisatra.core

import com.brisatra.core.flow.controller.AnimationDirection
import com.brisatra.core.flow.controller.FragmentDefinition
import app.sdk.core.flow.coordinators.flowd.DFlowCoordinator

class E3_2ToE3Action(private val coordinator: DFlowCoordinator) : () -> Unit {
    override fun invoke() {
        coordinator.flowController.removeFragment(FragmentDefinition.E3_2)
        coordinator.flowController.showFragment(FragmentDefinition.E3, AnimationDirection.LEFT)
    }
}
