/*
 * Turns A7_3ToH2 into a Function0 whose invoke makes two controller calls in a fixed order: it
 * pushes the back target, then shows the next fragment.
 */
package com.brisatra.core

import app.sdk.core.flow.coordinators.flowa.AFlowCoordinator
import com.brisatra.core.flow.controller.AnimationDirection
import com.brisatra.core.flow.controller.FragmentDefinition
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to A7_3ToH2. A7_3 becomes the back target, then H2 slides in from the left.
 */
class A7_3ToH2Transition(aFlowCoordinator: AFlowCoordinator) :
    FunctionReferenceImpl(0, aFlowCoordinator, AFlowCoordinator::class.java, "A7_3ToH2", "A7_3ToH2\$core_release()V", 0),
    Function0<Any?> {

    override fun invoke(): Any? {
        val aFlowCoordinator = receiver as AFlowCoordinator
        // Pushed first, so back from H2 returns to A7_3.
        aFlowCoordinator.flowController.addBack(FragmentDefinition.A7_3)
        // LEFT is the same slide used by the forward transitions to H2, J1 and E2.
        aFlowCoordinator.flowController.showFragment(FragmentDefinition.H2, AnimationDirection.LEFT)
        return Unit
    }
}
