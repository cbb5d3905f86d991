/*
 * Binds A5ToA5 to one coordinator as a no-argument function that shows the current screen again.
 */
package com.brisatra.core

import app.sdk.core.flow.coordinators.flowa.AFlowCoordinator
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to A5ToA5. It adds no back entry and shows no new fragment.
 */
class A5ToA5Transition(aFlowCoordinator: AFlowCoordinator) :
    FunctionReferenceImpl(0, aFlowCoordinator, AFlowCoordinator::class.java, "A5ToA5", "A5ToA5\$core_release()V", 0),
    Function0<Any?> {

    /**
     * This goes straight to the controller's showCurrent; the coordinator adds no step of its own.
     */
    override fun invoke(): Any? {
        (receiver as AFlowCoordinator).flowController.showCurrent()
        return Unit
    }
}
