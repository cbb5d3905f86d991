/*
 * Wraps C4toC1 on the B coordinator as a Function0 that reads enable_post_cropping at each invoke.
 * Depending on the flag, it either advances to C1 or unwinds the C flow.
 */
package com.brisatra.core

import app.sdk.core.AppConfig
import app.sdk.core.flow.coordinators.flowb.BFlowCoordinator
import com.brisatra.core.flow.controller.AnimationDirection
import com.brisatra.core.flow.controller.FragmentDefinition
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to C4toC1.
 */
class C4toC1Transition(bFlowCoordinator: BFlowCoordinator) :
    FunctionReferenceImpl(0, bFlowCoordinator, BFlowCoordinator::class.java, "C4toC1", "C4toC1\$core_release()V", 0),
    Function0<Any?> {

    override fun invoke(): Any? {
        val bFlowCoordinator = receiver as BFlowCoordinator
        // With post cropping on, C4 becomes the back target and C1 slides in. With it off, this
        // cancels the flow, mirroring cancelCFlow.
        if (AppConfig.ConfigHolder.config.enable_post_cropping) {
            bFlowCoordinator.flowController.addBack(FragmentDefinition.C4)
            bFlowCoordinator.flowController.showFragment(FragmentDefinition.C1, AnimationDirection.LEFT)
        } else {
            // Nothing is pushed in this branch, so goBack leaves through whatever back entry is
            // already on the controller.
            bFlowCoordinator.resetCFlow()
            bFlowCoordinator.flowController.goBack()
        }
        return Unit
    }
}
