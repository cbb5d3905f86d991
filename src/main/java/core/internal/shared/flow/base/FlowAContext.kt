/*
 * Hands screens their navigation steps as lambdas that call the shared FlowController when
 * invoked, not when created. It also tells whether an instruction screen is configured for an id.
 * The definition arguments are not read: next always finishes the flow, back goes back and cancel
 * cancels. definitionFor and instructionFragment both return instructionScreen's result.
 */
package core.internal.shared.flow.base

import app.sdk.core.AppConfig
import com.brisatra.core.BrisatraInstructionScreenId
import com.brisatra.core.flow.controller.FlowController
import com.brisatra.core.flow.controller.FragmentDefinition

/**
 * Base of the flow coordinators: the shared controller and the steps handed to a screen's view
 * model. Next runs what the screen was shown with, back pops the shared back stack.
 */
open class FlowAContext(val flowController: FlowController) {

    fun createNextAction(definition: FragmentDefinition): () -> Unit = { flowController.flowFinished() }

    fun createBackAction(definition: FragmentDefinition): () -> Unit = { flowController.goBack() }

    fun createCancelVerifyAction(definition: FragmentDefinition): () -> Unit = { flowController.cancelBrisatra() }

    /** The instruction screen for this id, when the configuration holds one. */
    fun instructionScreen(id: BrisatraInstructionScreenId): FragmentDefinition? =
        if (AppConfig.ConfigHolder.configuration.instructionScreenConfiguration.instructionScreens.containsKey(id)) {
            // Every configured id maps to the same INSTRUCTIONS definition, so the id decides only
            // whether one is returned, read from the configuration at call time.
            FragmentDefinition.INSTRUCTIONS
        } else null

    fun definitionFor(id: BrisatraInstructionScreenId) = instructionScreen(id)

    fun instructionFragment(id: BrisatraInstructionScreenId) = instructionScreen(id)
}
