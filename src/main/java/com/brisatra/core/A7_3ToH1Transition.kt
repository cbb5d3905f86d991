/*
 * Lets A7_3ToH1 be passed around as a Function0. Every screen change and back-stack effect comes
 * from the coordinator method it calls.
 */
package com.brisatra.core

import app.sdk.core.flow.coordinators.flowa.AFlowCoordinator
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference forwarding to the coordinator's own A7_3ToH1. No back entry is added here.
 */
class A7_3ToH1Transition(aFlowCoordinator: AFlowCoordinator) :
    FunctionReferenceImpl(0, aFlowCoordinator, AFlowCoordinator::class.java, "A7_3ToH1", "A7_3ToH1\$core_release()V", 0),
    Function0<Any?> {

    override fun invoke(): Any? {
        (receiver as AFlowCoordinator).A7_3ToH1()
        return Unit
    }
}
