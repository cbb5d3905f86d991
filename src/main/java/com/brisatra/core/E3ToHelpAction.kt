/*
 * Removes FragmentDefinition.E3, then shows the document picker help instruction screen sliding
 * DOWN, but only if the app configuration enables instruction screens and the coordinator supplies
 * that screen.
 */
package com.brisatra.core

import com.brisatra.core.flow.controller.AnimationDirection
import com.brisatra.core.flow.controller.FragmentDefinition
import app.sdk.core.AppConfig
import app.sdk.core.flow.coordinators.flowd.DFlowCoordinator

class E3ToHelpAction(private val coordinator: DFlowCoordinator) : () -> Unit {
    override fun invoke() {
        coordinator.flowController.removeFragment(FragmentDefinition.E3)

        val helpFragment = coordinator.instructionScreen(BrisatraInstructionScreenId.DOCUMENT_PICKER_HELP)
        // If either condition fails, E3 stays removed and this action shows nothing in its place.
        if (AppConfig.Settings.configuration.show_instruction_screens && helpFragment != null) {
            coordinator.flowController.showFragment(
                fragment = helpFragment,
                animationDirection = AnimationDirection.DOWN
            )
        }
    }
}
