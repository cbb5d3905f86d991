/*
 * Action for the D flow coordinator that takes FragmentDefinition.E2 off the flow controller and
 * then shows E3_2, animated in the LEFT direction.
 */
package com.brisatra.core

import com.brisatra.core.flow.controller.AnimationDirection
import com.brisatra.core.flow.controller.FragmentDefinition
import app.sdk.core.flow.coordinators.flowd.DFlowCoordinator

class E2ToE3_2Action(private val coordinator: DFlowCoordinator): () -> Unit {
    override fun invoke() {
        coordinator.flowController.removeFragment(FragmentDefinition.E2)
        coordinator.flowController.showFragment(FragmentDefinition.E3_2, AnimationDirection.LEFT)
    }
}
