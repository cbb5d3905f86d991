/*
 * Adapts the coordinator's A5ToH2 step into a Function0 that can be stored and invoked later. Each
 * invoke pushes one back entry and shows one fragment, both on the coordinator's shared flow
 * controller.
 */
package com.brisatra.core

import app.sdk.core.flow.coordinators.flowa.AFlowCoordinator
import com.brisatra.core.flow.controller.AnimationDirection
import com.brisatra.core.flow.controller.FragmentDefinition
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to the coordinator's A5ToH2 transition. Invoking it records A5 as the back
 * target, then slides H2 in from the left.
 */
class A5ToH2Transition(aFlowCoordinator: AFlowCoordinator) :
    FunctionReferenceImpl(0, aFlowCoordinator, AFlowCoordinator::class.java, "A5ToH2", "A5ToH2\$core_release()V", 0),
    Function0<Any?> {

    override fun invoke(): Any? {
        // The bound receiver is the coordinator given to the constructor, so this cast always
        // succeeds.
        val aFlowCoordinator = receiver as AFlowCoordinator
        // Registered before showing H2, so going back from H2 returns to A5.
        aFlowCoordinator.flowController.addBack(FragmentDefinition.A5)
        aFlowCoordinator.flowController.showFragment(FragmentDefinition.H2, AnimationDirection.LEFT)
        return Unit
    }
}
