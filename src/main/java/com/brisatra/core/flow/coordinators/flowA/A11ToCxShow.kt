/*
 * Callable action that, through the coordinator's flowController, first passes A11 to addBack and
 * then shows A11_2 with a left animation.
 */
package com.brisatra.core.flow.coordinators.flowA

import app.sdk.core.flow.coordinators.flowa.AFlowCoordinator
import com.brisatra.core.flow.controller.AnimationDirection
import com.brisatra.core.flow.controller.FragmentDefinition

internal class A11ToCxShow(private val coordinator: AFlowCoordinator) : () -> Unit {
    override fun invoke() {
        coordinator.flowController.addBack(FragmentDefinition.A11)
        coordinator.flowController.showFragment(FragmentDefinition.A11_2, AnimationDirection.LEFT)
    }
}
