/*
 * Callable action that shows A9 with a left animation and passes showFragment a block that
 * registers this controller's finishBrisatra, as a bound reference, as the flow-finished action.
 */
package com.brisatra.core.flow.coordinators.flowA

import app.sdk.core.flow.coordinators.flowa.AFlowCoordinator
import com.brisatra.core.flow.controller.AnimationDirection
import com.brisatra.core.flow.controller.FragmentDefinition

internal class A7_3ToCxOrFinishedShow(private val coordinator: AFlowCoordinator) : () -> Unit {

    override fun invoke() {
        coordinator.flowController.showFragment(FragmentDefinition.A9, AnimationDirection.LEFT) {
            coordinator.flowController.setFlowFinishedAction(coordinator.flowController::finishBrisatra)
        }
    }
}
