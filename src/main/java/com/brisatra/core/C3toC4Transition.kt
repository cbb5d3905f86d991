/*
 * Wraps C3toC4 on the B flow coordinator as a Function0. Each invoke reads enable_post_cropping
 * and either shows C4 or runs C4ToXx at once.
 */
package com.brisatra.core

import app.sdk.core.AppConfig
import app.sdk.core.flow.coordinators.flowb.BFlowCoordinator
import com.brisatra.core.flow.controller.AnimationDirection
import com.brisatra.core.flow.controller.FragmentDefinition
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to C3toC4. C3 is pushed as the back target in both branches.
 */
class C3toC4Transition(bFlowCoordinator: BFlowCoordinator) :
    FunctionReferenceImpl(0, bFlowCoordinator, BFlowCoordinator::class.java, "C3toC4", "C3toC4\$core_release()V", 0),
    Function0<Any?> {

    override fun invoke(): Any? {
        val bFlowCoordinator = receiver as BFlowCoordinator
        bFlowCoordinator.flowController.addBack(FragmentDefinition.C3)
        // With post cropping off, C4 is skipped entirely and the C4 exit runs straight away.
        if (AppConfig.ConfigHolder.config.enable_post_cropping) {
            bFlowCoordinator.flowController.showFragment(FragmentDefinition.C4, AnimationDirection.LEFT)
        } else {
            // C4ToXx runs with C3 already pushed, so it starts from the same back stack as the
            // route through C4.
            bFlowCoordinator.C4ToXx()
        }
        return Unit
    }
}
