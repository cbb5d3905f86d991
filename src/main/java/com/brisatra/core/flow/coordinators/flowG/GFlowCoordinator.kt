/*
 * Drives the G2 proceed step, which either finishes the flow or moves on to A9, with back entries
 * that return to F1 or to A9. The global AppConfig.CaptureState.finalImageCaptured flag links the
 * steps: it is set before A9 is shown and cleared by the F1 back entry, so running the step again
 * from F1 shows A9 again. The A9 back entry and the flow-finished action are registered only in
 * the show completion callback, so they take effect after A9 appears.
 */
package com.brisatra.core.flow.coordinators.flowG

import app.sdk.core.AppConfig
import core.internal.shared.flow.base.FlowAContext
import com.brisatra.core.flow.controller.AnimationDirection
import com.brisatra.core.flow.controller.FlowController
import com.brisatra.core.flow.controller.FragmentDefinition

class GFlowCoordinator(flowController: FlowController) : FlowAContext(flowController) {

    /**
     * G2 proceed action
     */
    internal fun G2ToA9OrFinished() {
        val isVerificationFinished = AppConfig.Phase.verificationFinished
        // Summary of both flags; not used further
        val state = "$isVerificationFinished ||  ${AppConfig.CaptureState.finalImageCaptured}"
        val isFinalImageCaptured = AppConfig.CaptureState.finalImageCaptured

        // Either flag alone is enough to finish; for example, unfinished verification with a
        // captured image still finishes.
        if (isVerificationFinished || isFinalImageCaptured) {
            flowController.finishBrisatra()
        } else {
            AppConfig.CaptureState.finalImageCaptured = true

            flowController.showFragment(FragmentDefinition.A9, AnimationDirection.LEFT, onComplete = {
                flowController.pushBack("A9") { backToA9(this) }

                flowController.setFlowFinishedAction {
                    flowController.pushBack("A9") { backToA9(this) }
                    flowController.showFragment(FragmentDefinition.F1, AnimationDirection.LEFT)
                }
            })

            // Registered right away, before A9's completion callback can push its own A9 entries.
            flowController.pushBack("F1") {
                AppConfig.CaptureState.finalImageCaptured = false
                flowController.showFragment(FragmentDefinition.F1, AnimationDirection.RIGHT) {
                    G2ToA9OrFinished()
                }
            }
        }
    }
    companion object {
        private fun backToA9(coordinator: GFlowCoordinator) {
            // Restores capture state from the saved snapshot before A9 is shown again. It then
            // re-registers the same back and finish actions, so repeated returns keep working.
            AppConfig.CaptureState.restore(AppConfig.CaptureState.snapshot.get())

            coordinator.flowController.showFragment(FragmentDefinition.A9, AnimationDirection.RIGHT, onComplete = {
                coordinator.flowController.pushBack("A9") { backToA9(coordinator) }

                coordinator.flowController.setFlowFinishedAction {
                    coordinator.flowController.pushBack("A9") { backToA9(coordinator) }
                    coordinator.flowController.showFragment(FragmentDefinition.F1, AnimationDirection.LEFT)
                }
            })
        }
    }
}
