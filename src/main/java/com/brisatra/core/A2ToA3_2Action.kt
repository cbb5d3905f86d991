/*
 * Invokable action that swaps fragments: it removes FragmentDefinition.A2 from the flow
 * controller, then shows A3_2 with a LEFT animation.
 */
package com.brisatra.core

import com.brisatra.core.flow.controller.AnimationDirection
import com.brisatra.core.flow.controller.FragmentDefinition
import app.sdk.core.flow.coordinators.flowa.AFlowCoordinator

class A2ToA3_2Action(private val coordinator: AFlowCoordinator) : () -> Unit {
    override fun invoke() {
        coordinator.flowController.removeFragment(FragmentDefinition.A2)
        coordinator.flowController.showFragment(FragmentDefinition.A3_2, AnimationDirection.LEFT)
    }
}
