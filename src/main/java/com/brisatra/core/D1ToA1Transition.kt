/*
 * Wraps D1ToA1 on the C flow coordinator as a Function0. Unlike the fragment-based transitions,
 * its back target is an action built around the coordinator's flow controller.
 */
package com.brisatra.core

import app.sdk.core.flow.coordinators.flowc.CFlowCoordinator
import com.brisatra.core.flow.controller.AnimationDirection
import com.brisatra.core.flow.controller.FragmentDefinition
import com.brisatra.core.flow.coordinators.flowD.D1ToA1CancelAction
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to D1ToA1 on the C coordinator.
 */
class D1ToA1Transition(cFlowCoordinator: CFlowCoordinator) :
    FunctionReferenceImpl(0, cFlowCoordinator, CFlowCoordinator::class.java, "D1ToA1", "D1ToA1\$core_release()V", 0),
    Function0<Any?> {

    override fun invoke(): Any? {
        val cFlowCoordinator = receiver as CFlowCoordinator
        // Registers a named back handler, cancelBrisatra, rather than a fragment entry. Pressing
        // back from A1 runs that handler instead of returning to D1.
        cFlowCoordinator.flowController.pushBack("cancelBrisatra", D1ToA1CancelAction(cFlowCoordinator.flowController))
        // A1 is shown only after the handler is registered, so back handling is already in place
        // when A1 appears.
        cFlowCoordinator.flowController.showFragment(FragmentDefinition.A1, AnimationDirection.LEFT)
        return Unit
    }
}
