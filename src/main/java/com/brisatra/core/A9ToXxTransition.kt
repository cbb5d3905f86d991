/*
 * Gives A9ToXx a no-argument callable form. Invoking it hands control to the flow controller's
 * flowFinished and pushes no back entry.
 */
package com.brisatra.core

import app.sdk.core.flow.coordinators.flowa.AFlowCoordinator
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to A9ToXx. It calls flowFinished, which is a distinct call from the finish used
 * by other transitions.
 */
class A9ToXxTransition(aFlowCoordinator: AFlowCoordinator) :
    FunctionReferenceImpl(0, aFlowCoordinator, AFlowCoordinator::class.java, "A9ToXx", "A9ToXx\$core_release()V", 0),
    Function0<Any?> {

    override fun invoke(): Any? {
        (receiver as AFlowCoordinator).flowController.flowFinished()
        return Unit
    }
}
