/*
 * Callable action that shows F1 with a left animation. It also hands showFragment a block that
 * passes F1 to addBack and then shows G2, so those two steps run only if the controller invokes
 * that block.
 */
package com.brisatra.core.flow.coordinators.flowA

import app.sdk.core.flow.coordinators.flowa.AFlowCoordinator
import com.brisatra.core.flow.controller.AnimationDirection
import com.brisatra.core.flow.controller.FragmentDefinition

internal class A13ToCxShow(private val coordinator: AFlowCoordinator) : () -> Unit {
    override fun invoke() {

        coordinator.flowController.showFragment(
            FragmentDefinition.F1,
            AnimationDirection.LEFT
        ) {
            coordinator.flowController.addBack(FragmentDefinition.F1)
            coordinator.flowController.showFragment(FragmentDefinition.G2, AnimationDirection.LEFT)
        }
    }
}
