/*
 * Action for the E flow coordinator that removes FragmentDefinition.F1 and then shows G2 with a
 * LEFT animation on the coordinator's flow controller.
 */
package com.brisatra.core

import com.brisatra.core.flow.controller.AnimationDirection
import com.brisatra.core.flow.controller.FragmentDefinition
import app.sdk.core.flow.coordinators.flowe.EFlowCoordinator

class F1ToG2Action(private val coordinator: EFlowCoordinator) : () -> Unit {
    override fun invoke() {
        coordinator.flowController.removeFragment(FragmentDefinition.F1)
        coordinator.flowController.showFragment(FragmentDefinition.G2, AnimationDirection.LEFT)
    }
}
