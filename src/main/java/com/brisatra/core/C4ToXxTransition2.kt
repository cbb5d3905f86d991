/*
 * A second Function0 class bound to C4ToXx with the same arity, name and descriptor, so either
 * class triggers the same coordinator method.
 */
package com.brisatra.core

import app.sdk.core.flow.coordinators.flowb.BFlowCoordinator
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Second bound reference forwarding to C4ToXx. It behaves the same as C4ToXxTransition.
 */
class C4ToXxTransition2(bFlowCoordinator: BFlowCoordinator) :
    FunctionReferenceImpl(0, bFlowCoordinator, BFlowCoordinator::class.java, "C4ToXx", "C4ToXx\$core_release()V", 0),
    Function0<Any?> {

    override fun invoke(): Any? {
        (receiver as BFlowCoordinator).C4ToXx()
        return Unit
    }
}
