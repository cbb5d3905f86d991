/*
 * Wraps A7_3ToJ1OrFinished as a Function0 that reads two configuration flags at invoke time, not
 * at construction. A configuration change between creating the callable and invoking it therefore
 * decides the branch.
 */
package com.brisatra.core

import app.sdk.core.AppConfig
import app.sdk.core.flow.coordinators.flowa.AFlowCoordinator
import com.brisatra.core.flow.controller.AnimationDirection
import com.brisatra.core.flow.controller.FragmentDefinition
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to A7_3ToJ1OrFinished. A7_3 is pushed as the back target before either branch,
 * so it is recorded even when the flow finishes.
 */
class A7_3ToJ1OrFinishedTransition(aFlowCoordinator: AFlowCoordinator) :
    FunctionReferenceImpl(0, aFlowCoordinator, AFlowCoordinator::class.java, "A7_3ToJ1OrFinished", "A7_3ToJ1OrFinished\$core_release()V", 0),
    Function0<Any?> {

    override fun invoke(): Any? {
        val aFlowCoordinator = receiver as AFlowCoordinator
        aFlowCoordinator.flowController.addBack(FragmentDefinition.A7_3)
        // J1 is shown if either the NFC requirement or the document copy requirement is set. Only
        // when both flags are false does the flow end here.
        if (AppConfig.ConfigHolder.config.require_nfc_when_available || AppConfig.ConfigHolder.config.require_document_copy) {
            // Example: with require_nfc_when_available false and require_document_copy true, the
            // flow still lands here, because the test uses ||.
            aFlowCoordinator.flowController.showFragment(FragmentDefinition.J1, AnimationDirection.LEFT)
        } else {
            // Uses finish, the same call as A7_3ToFinished, not flowFinished.
            aFlowCoordinator.flowController.finish()
        }
        return Unit
    }
}
