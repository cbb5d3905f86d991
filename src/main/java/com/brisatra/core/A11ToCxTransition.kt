/*
 * Wraps A11ToCx as a one-argument function bound to one AFlowCoordinator, so it can be passed
 * where a callback is expected.
 */
package com.brisatra.core

import app.sdk.core.flow.coordinators.flowa.AFlowCoordinator
import com.brisatra.core.flow.controller.FragmentDefinition
import com.brisatra.core.flow.coordinators.flowA.A11ToCxFinish
import com.brisatra.core.flow.coordinators.flowA.A11ToCxShow
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound one-argument reference to A11ToCx. The argument must be a Boolean.
 */
class A11ToCxTransition(aFlowCoordinator: AFlowCoordinator) :
    FunctionReferenceImpl(1, aFlowCoordinator, AFlowCoordinator::class.java, "A11ToCx", "A11ToCx\$core_release(Z)V", 0),
    Function1<Any?, Any?> {

    /**
     * The argument must be a Boolean; anything else, including null, throws ClassCastException at
     * this cast.
     */
    override fun invoke(data: Any?): Any? {
        val finishNow = data as Boolean
        val aFlowCoordinator = receiver as AFlowCoordinator
        // A11 is recorded before the finished action is set.
        aFlowCoordinator.flowController.addBack(FragmentDefinition.A11)
        // A11 is the back target. Instead of navigating now, a finished action is stored: true
        // builds it from the controller, false from the coordinator.
        aFlowCoordinator.flowController.setFlowFinishedAction(if (finishNow) A11ToCxFinish(aFlowCoordinator.flowController) else A11ToCxShow(aFlowCoordinator))
        // Returns Unit to satisfy the Function1 contract, which returns Any?.
        return Unit
    }
}
