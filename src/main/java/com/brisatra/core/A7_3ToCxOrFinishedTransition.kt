/*
 * Wraps A7_3ToCxOrFinished as a one-argument callable. Its Boolean argument selects which deferred
 * finish action the flow controller keeps, and that choice only matters when the configuration
 * requires a document copy.
 */
package com.brisatra.core

import app.sdk.core.AppConfig
import app.sdk.core.flow.coordinators.flowa.AFlowCoordinator
import com.brisatra.core.flow.controller.FragmentDefinition
import com.brisatra.core.flow.coordinators.flowA.A7_3ToCxOrFinishedFinish
import com.brisatra.core.flow.coordinators.flowA.A7_3ToCxOrFinishedShow
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound one-argument reference to A7_3ToCxOrFinished. The argument arrives as Any? and must be a
 * Boolean, or the cast throws ClassCastException.
 */
class A7_3ToCxOrFinishedTransition(aFlowCoordinator: AFlowCoordinator) :
    FunctionReferenceImpl(1, aFlowCoordinator, AFlowCoordinator::class.java, "A7_3ToCxOrFinished", "A7_3ToCxOrFinished\$core_release(Z)V", 0),
    Function1<Any?, Any?> {

    override fun invoke(data: Any?): Any? {
        // The cast happens before any controller call, so a non-Boolean argument throws without
        // pushing A7_3.
        val finishNow = data as Boolean
        val aFlowCoordinator = receiver as AFlowCoordinator
        aFlowCoordinator.flowController.addBack(FragmentDefinition.A7_3)
        // With document copy required, nothing is shown now; a finished action is stored instead.
        // True picks the action built on the controller, false the one built on the coordinator.
        if (AppConfig.ConfigHolder.config.require_document_copy) {
            aFlowCoordinator.flowController.setFlowFinishedAction(if (finishNow) A7_3ToCxOrFinishedFinish(aFlowCoordinator.flowController) else A7_3ToCxOrFinishedShow(aFlowCoordinator))
        } else {
            // Without the document copy requirement the flag is ignored and the flow ends at once,
            // with A7_3 already pushed.
            aFlowCoordinator.flowController.finish()
        }
        return Unit
    }
}
