/*
 * Removes FragmentDefinition.MO1, then shows the MRZ scan instruction screen with a LEFT animation
 * if the coordinator returns one, falling back to A7_3.
 */
package com.brisatra.core

import com.brisatra.core.flow.controller.AnimationDirection
import com.brisatra.core.flow.controller.FragmentDefinition
import app.sdk.core.flow.coordinators.KFlowCoordinator

class Mo1ToMo2Action(private val coordinator: KFlowCoordinator) : () -> Unit {
    override fun invoke() {
        coordinator.flowController.removeFragment(FragmentDefinition.MO1)

        val instructionFragment = coordinator.instructionScreen(BrisatraInstructionScreenId.MRZ_SCAN_FLOW_INSTRUCTION)

        if (instructionFragment != null) {
            coordinator.flowController.showFragment(instructionFragment, AnimationDirection.LEFT)
        } else {
            // This fallback passes no AnimationDirection, unlike the instruction branch, and no
            // configuration flag is checked here.
            coordinator.flowController.showFragment(FragmentDefinition.A7_3)
        }
    }
}
