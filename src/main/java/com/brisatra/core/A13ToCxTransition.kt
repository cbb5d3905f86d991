/*
 * Turns A13ToCx into a no-argument function bound to one AFlowCoordinator.
 */
package com.brisatra.core

import app.sdk.core.flow.coordinators.flowa.AFlowCoordinator
import com.brisatra.core.flow.controller.FragmentDefinition
import com.brisatra.core.flow.coordinators.flowA.A13ToCxShow
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to A13ToCx. A13 is recorded as the back target, and the continuation is stored
 * as a finished action built from the coordinator.
 */
class A13ToCxTransition(aFlowCoordinator: AFlowCoordinator) :
    FunctionReferenceImpl(0, aFlowCoordinator, AFlowCoordinator::class.java, "A13ToCx", "A13ToCx\$core_release()V", 0),
    Function0<Any?> {

    override fun invoke(): Any? {
        val aFlowCoordinator = receiver as AFlowCoordinator
        // Recorded before the finished action is stored.
        aFlowCoordinator.flowController.addBack(FragmentDefinition.A13)
        // The coordinator itself, not only its controller, is passed to A13ToCxShow, whereas A11_2
        // passes the controller.
        aFlowCoordinator.flowController.setFlowFinishedAction(A13ToCxShow(aFlowCoordinator))
        return Unit
    }
}
