/*
 * A separate Function0 class bound to the same method as A7_3ToH1Transition, with the same arity,
 * name and descriptor, so both classes trigger the same navigation.
 */
package com.brisatra.core

import app.sdk.core.flow.coordinators.flowa.AFlowCoordinator
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Second bound reference to A7_3ToH1. It simply forwards to the coordinator method.
 */
class A7_3ToH1Transition2(aFlowCoordinator: AFlowCoordinator) :
    FunctionReferenceImpl(0, aFlowCoordinator, AFlowCoordinator::class.java, "A7_3ToH1", "A7_3ToH1\$core_release()V", 0),
    Function0<Any?> {

    override fun invoke(): Any? {
        (receiver as AFlowCoordinator).A7_3ToH1()
        return Unit
    }
}
