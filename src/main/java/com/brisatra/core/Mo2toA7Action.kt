/*
 * Removes FragmentDefinition.MO2, then shows A7_3 through the K flow coordinator's controller,
 * passing no AnimationDirection argument.
 */
package com.brisatra.core

import com.brisatra.core.flow.controller.FragmentDefinition
import app.sdk.core.flow.coordinators.KFlowCoordinator

class Mo2toA7Action(private val coordinator: KFlowCoordinator) : () -> Unit {
    override fun invoke() {
        coordinator.flowController.removeFragment(FragmentDefinition.MO2)
        coordinator.flowController.showFragment(FragmentDefinition.A7_3)
    }
}
