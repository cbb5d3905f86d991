/*
 * Action run through the C flow coordinator: removes FragmentDefinition.D1, then shows A7_3
 * (despite the A7 in the class name) with a LEFT animation.
 */
package com.brisatra.core

import com.brisatra.core.flow.controller.AnimationDirection
import com.brisatra.core.flow.controller.FragmentDefinition
import app.sdk.core.flow.coordinators.flowc.CFlowCoordinator

class D1ToA7Action(private val coordinator: CFlowCoordinator) : () -> Unit {
    override fun invoke() {
        coordinator.flowController.removeFragment(FragmentDefinition.D1)
        coordinator.flowController.showFragment(FragmentDefinition.A7_3, AnimationDirection.LEFT)
    }
}
