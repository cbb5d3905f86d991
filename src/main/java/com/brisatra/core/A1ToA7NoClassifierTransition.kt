/*
 * Adapts A1ToA7NoClassifier into a Function0 bound to one coordinator.
 */
package com.brisatra.core

import app.sdk.core.flow.coordinators.flowa.AFlowCoordinator
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference that only forwards to A1ToA7NoClassifier on the coordinator. Any back handling
 * happens there, not here.
 */
class A1ToA7NoClassifierTransition(aFlowCoordinator: AFlowCoordinator) :
    FunctionReferenceImpl(0, aFlowCoordinator, AFlowCoordinator::class.java, "A1ToA7NoClassifier", "A1ToA7NoClassifier\$core_release()V", 0),
    Function0<Any?> {

    /**
     * Each call records A1 as a back entry and then shows A7, through AFlowCoordinator.go.
     */
    override fun invoke(): Any? {
        (receiver as AFlowCoordinator).A1ToA7NoClassifier()
        return Unit
    }
}
