package com.brisatra.core

import com.brisatra.core.flow.controller.AnimationDirection
import com.brisatra.core.flow.controller.FragmentDefinition
import sdk.core.internal.AppConfig
import sdk.core.internal.flow.coordinators.flowE.DFlowCoordinator

class E3ToHelpAction(private val coordinator: DFlowCoordinator) : () -> Unit {
    override fun invoke() {
        // E3 is removed in every case, even when no help screen is shown afterwards.
        coordinator.flowController.removeFragment(FragmentDefinition.E3)

        val helpFragment = coordinator.instructionScreen(BrisatraInstructionScreenId.DOCUMENT_PICKER_HELP)
        // Shows help only when instruction screens are enabled and one exists; otherwise nothing
        // new is shown.
        if (AppConfig.Settings.configuration.show_instruction_screens && helpFragment != null) {
            coordinator.flowController.showFragment(
                fragment = helpFragment,
                animationDirection = AnimationDirection.DOWN
            )
        }
    }
}
