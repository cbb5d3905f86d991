/*
 * Turns A11_2ToCx into a no-argument function bound to one AFlowCoordinator.
 */
package com.brisatra.core

import app.sdk.core.flow.coordinators.flowa.AFlowCoordinator
import com.brisatra.core.flow.controller.FragmentDefinition
import com.brisatra.core.flow.coordinators.flowA.A11_2ToCxFinish
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to A11_2ToCx. A11_2 is recorded as the back target. The next step is deferred to
 * a finished action built from the controller rather than shown immediately.
 */
class A11_2ToCxTransition(aFlowCoordinator: AFlowCoordinator) :
    FunctionReferenceImpl(0, aFlowCoordinator, AFlowCoordinator::class.java, "A11_2ToCx", "A11_2ToCx\$core_release()V", 0),
    Function0<Any?> {

    /**
     * The cast holds because the constructor only accepts an AFlowCoordinator as the receiver.
     */
    override fun invoke(): Any? {
        val aFlowCoordinator = receiver as AFlowCoordinator
        // This runs first, so A11_2 is already recorded when A11_2ToCxFinish is stored.
        aFlowCoordinator.flowController.addBack(FragmentDefinition.A11_2)
        aFlowCoordinator.flowController.setFlowFinishedAction(A11_2ToCxFinish(aFlowCoordinator.flowController))
        // Returns Unit to satisfy Function0.
        return Unit
    }
}
