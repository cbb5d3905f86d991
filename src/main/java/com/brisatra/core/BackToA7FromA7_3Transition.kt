/*
 * Wraps backToA7FromA7_3 as a Function0 that makes a single showFragment call on the coordinator's
 * flow controller, with no configuration check.
 */
package com.brisatra.core

import app.sdk.core.flow.coordinators.flowa.AFlowCoordinator
import com.brisatra.core.flow.controller.AnimationDirection
import com.brisatra.core.flow.controller.FragmentDefinition
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference named backToA7FromA7_3, yet it shows A7_3 itself. It uses no animation and adds
 * no back entry.
 */
class BackToA7FromA7_3Transition(aFlowCoordinator: AFlowCoordinator) :
    FunctionReferenceImpl(0, aFlowCoordinator, AFlowCoordinator::class.java, "backToA7FromA7_3", "backToA7FromA7_3\$core_release()V", 0),
    Function0<Any?> {

    /**
     * NONE swaps the screen without the slide that the forward transitions use.
     */
    override fun invoke(): Any? {
        (receiver as AFlowCoordinator).flowController.showFragment(FragmentDefinition.A7_3, AnimationDirection.NONE)
        return Unit
    }
}
