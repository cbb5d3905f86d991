/*
 * Makes A7_toE2 a storable Function0 whose invoke touches only the coordinator's flow controller.
 * The back entry is pushed before E2 is shown, so it is in place when E2 appears.
 */
package com.brisatra.core

import app.sdk.core.flow.coordinators.flowa.AFlowCoordinator
import com.brisatra.core.flow.controller.AnimationDirection
import com.brisatra.core.flow.controller.FragmentDefinition
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to A7_toE2. A7_3, not A7, is pushed as the back target before E2 slides in from
 * the left.
 */
class A7_toE2Transition(aFlowCoordinator: AFlowCoordinator) :
    FunctionReferenceImpl(0, aFlowCoordinator, AFlowCoordinator::class.java, "A7_toE2", "A7_toE2\$core_release()V", 0),
    Function0<Any?> {

    override fun invoke(): Any? {
        val aFlowCoordinator = receiver as AFlowCoordinator
        aFlowCoordinator.flowController.addBack(FragmentDefinition.A7_3)
        // Same LEFT slide as the other forward steps.
        aFlowCoordinator.flowController.showFragment(FragmentDefinition.E2, AnimationDirection.LEFT)
        return Unit
    }
}
