/*
 * Binds A5ToH1 to one coordinator as a no-argument function that can be passed as a screen
 * callback.
 */
package com.brisatra.core

import app.sdk.core.flow.coordinators.flowa.AFlowCoordinator
import com.brisatra.core.flow.controller.AnimationDirection
import com.brisatra.core.flow.controller.FragmentDefinition
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to A5ToH1. Same shape as A5ToH2: A5 is recorded as the back target, then H1
 * slides in from the left.
 */
class A5ToH1Transition(aFlowCoordinator: AFlowCoordinator) :
    FunctionReferenceImpl(0, aFlowCoordinator, AFlowCoordinator::class.java, "A5ToH1", "A5ToH1\$core_release()V", 0),
    Function0<Any?> {

    override fun invoke(): Any? {
        // The constructor accepts only an AFlowCoordinator, so this cast holds.
        val aFlowCoordinator = receiver as AFlowCoordinator
        // Must precede showFragment, so that back from H1 lands on A5.
        aFlowCoordinator.flowController.addBack(FragmentDefinition.A5)
        // LEFT is the same direction that AFlowCoordinator.go uses for its forward steps.
        aFlowCoordinator.flowController.showFragment(FragmentDefinition.H1, AnimationDirection.LEFT)
        // Returns Unit to satisfy Function0.
        return Unit
    }
}
