/*
 * Removes FragmentDefinition.MO1 and then shows E2, calling showFragment without an
 * AnimationDirection argument, through the K flow coordinator.
 */
package com.brisatra.core

import com.brisatra.core.flow.controller.FragmentDefinition
import app.sdk.core.flow.coordinators.KFlowCoordinator

class Mo1toE2Action(private val coordinator: KFlowCoordinator) : () -> Unit {
    override fun invoke() {
        coordinator.flowController.removeFragment(FragmentDefinition.MO1)
        coordinator.flowController.showFragment(FragmentDefinition.E2)
    }
}
