/*
 * Turns cancelCFlow into a Function0 that unwinds the B coordinator's C flow in two calls.
 * C4toC1Transition uses the same pair when post cropping is off.
 */
package com.brisatra.core

import app.sdk.core.flow.coordinators.flowb.BFlowCoordinator
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to cancelCFlow.
 */
class CancelCFlowTransition(bFlowCoordinator: BFlowCoordinator) :
    FunctionReferenceImpl(0, bFlowCoordinator, BFlowCoordinator::class.java, "cancelCFlow", "cancelCFlow\$core_release()V", 0),
    Function0<Any?> {

    override fun invoke(): Any? {
        val bFlowCoordinator = receiver as BFlowCoordinator
        // The flow is reset before goBack, so the previous screen is reached with the flow state
        // already cleared.
        bFlowCoordinator.resetCFlow()
        bFlowCoordinator.flowController.goBack()
        return Unit
    }
}
