package com.brisatra.core

import app.sdk.core.flow.coordinators.flowa.AFlowCoordinator
import com.brisatra.core.flow.controller.FragmentDefinition
import com.brisatra.core.flow.coordinators.flowA.A11ToCxFinish as AFlowCoordinatorA11ToCx_1
import com.brisatra.core.flow.coordinators.flowA.A11ToCxShow as AFlowCoordinatorA11ToCx_2
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound one-argument reference to A11ToCx. The argument must be a Boolean.
 */
class A11ToCxTransition(aFlowCoordinator: AFlowCoordinator) :
    FunctionReferenceImpl(1, aFlowCoordinator, AFlowCoordinator::class.java, "A11ToCx", "A11ToCx\$core_release(Z)V", 0),
    Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        val booleanValue = obj as Boolean
        val aFlowCoordinator = receiver as AFlowCoordinator
        val flowController = aFlowCoordinator.flowController
        flowController.addBack(FragmentDefinition.A11)
        // A11 is the back target. Instead of navigating now, a finished action is stored: true
        // builds it from the controller, false from the coordinator.
        aFlowCoordinator.flowController.setFlowFinishedAction(if (booleanValue) AFlowCoordinatorA11ToCx_1(aFlowCoordinator.flowController) else AFlowCoordinatorA11ToCx_2(aFlowCoordinator))
        return Unit
    }
}
