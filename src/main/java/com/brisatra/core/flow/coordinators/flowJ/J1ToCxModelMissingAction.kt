/*
 * A no-argument callback that shows fragment F1 with a leftward animation through the
 * coordinator's flow controller.
 */
package com.brisatra.core.flow.coordinators.flowJ

import com.brisatra.core.flow.controller.AnimationDirection
import com.brisatra.core.flow.controller.FragmentDefinition

class J1ToCxModelMissingAction(private val coordinator: JFlowCoordinator) : () -> Unit {
    override fun invoke() {
        coordinator.flowController.showFragment(FragmentDefinition.F1, AnimationDirection.LEFT)
    }
}
