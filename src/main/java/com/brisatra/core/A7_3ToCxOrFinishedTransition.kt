package com.brisatra.core

import app.sdk.core.AppConfig
import app.sdk.core.flow.coordinators.flowa.AFlowCoordinator
import com.brisatra.core.flow.controller.FragmentDefinition
import com.brisatra.core.flow.coordinators.flowA.A7_3ToCxOrFinishedFinish as AFlowCoordinatorA7_3ToCxOrFinished_1
import com.brisatra.core.flow.coordinators.flowA.A7_3ToCxOrFinishedShow as AFlowCoordinatorA7_3ToCxOrFinished_2
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound one-argument reference to A7_3ToCxOrFinished. The argument arrives as Any? and must be a
 * Boolean, or the cast throws ClassCastException.
 */
class A7_3ToCxOrFinishedTransition(aFlowCoordinator: AFlowCoordinator) :
    FunctionReferenceImpl(1, aFlowCoordinator, AFlowCoordinator::class.java, "A7_3ToCxOrFinished", "A7_3ToCxOrFinished\$core_release(Z)V", 0),
    Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        val booleanValue = obj as Boolean
        val aFlowCoordinator = receiver as AFlowCoordinator
        val flowController = aFlowCoordinator.flowController
        flowController.addBack(FragmentDefinition.A7_3)
        // With document copy required, nothing is shown now; a finished action is stored instead.
        // True picks the action built on the controller, false the one built on the coordinator.
        if (AppConfig.ConfigHolder.config.require_document_copy) {
            aFlowCoordinator.flowController.setFlowFinishedAction(if (booleanValue) AFlowCoordinatorA7_3ToCxOrFinished_1(aFlowCoordinator.flowController) else AFlowCoordinatorA7_3ToCxOrFinished_2(aFlowCoordinator))
        } else {
            aFlowCoordinator.flowController.finish()
        }
        return Unit
    }
}
