/*
 * Handles the J1 proceed step: J1 is added to the back stack, then the flow either finishes at
 * once or gets a flow-finished action. When it is not finishing immediately, that action swaps J1
 * for A7_3 in the back stack and shows A9. backToA9Action and A9ToCxAction call each other, so
 * each return to A9 re-registers its back entry and makes the next flow finish end the flow.
 */
package com.brisatra.core.flow.coordinators.flowJ

import app.sdk.core.AppConfig
import core.internal.shared.flow.base.FlowAContext
import com.brisatra.core.flow.controller.AnimationDirection
import com.brisatra.core.flow.controller.FlowController
import com.brisatra.core.flow.controller.FragmentDefinition

class JFlowCoordinator(flowController: FlowController) : FlowAContext(flowController) {
    /**
     * J1 proceed action
     */
    fun J1ToCx(finishNow: Boolean) {
        flowController.addBack(FragmentDefinition.J1)

        val requiresNfcAuth = AppConfig.ConfigHolder.configuration.require_nfc_when_available
        // When the configuration requires NFC where available, the flow finishes immediately and
        // no finish action is installed.
        if (requiresNfcAuth) {
            flowController.finishBrisatra()
        } else {

            // finishNow picks which lambda becomes the flow-finished action: finishing directly,
            // or going on to A9.
            flowController.setFlowFinishedAction(
                if (finishNow) {
                    { flowController.finishBrisatra() }
                } else {
                    {
                        flowController.removeBack(FragmentDefinition.J1)
                        flowController.addBack(FragmentDefinition.A7_3)
                        flowController.showFragment(
                            FragmentDefinition.A9,
                            AnimationDirection.LEFT,
                            onComplete = {
                                flowController.pushBack("A9", backToA9Action(this))
                                flowController.setFlowFinishedAction { flowController.finishBrisatra() }
                            }
                        )
                    }
                }
            )
        }
    }

    private fun backToA9Action(coordinator: JFlowCoordinator): () -> Unit = {
        AppConfig.CaptureState.restore(AppConfig.CaptureState.snapshot.get())
        coordinator.flowController.showFragment(
            FragmentDefinition.A9,
            AnimationDirection.RIGHT,
            onComplete = A9ToCxAction(coordinator)
        )
    }

    private fun A9ToCxAction(coordinator: JFlowCoordinator): () -> Unit = {
        coordinator.flowController.pushBack("A9", backToA9Action(coordinator))
        coordinator.flowController.setFlowFinishedAction { coordinator.flowController.finishBrisatra() }
    }
}
