/*
 * Builds a no-argument callable for A7ToMo6 that goes through the coordinator's instruction
 * lookup. Which screen appears depends on the fragment the coordinator maps to the
 * MRZ-not-detected hint.
 */
package com.brisatra.core

import app.sdk.core.flow.coordinators.flowa.AFlowCoordinator
import com.brisatra.core.flow.controller.AnimationDirection
import com.brisatra.core.flow.controller.FragmentDefinition
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to A7ToMo6. A7_3 is pushed as the back target, then the MRZ-not-detected
 * instruction screen is shown sliding up.
 */
class A7ToMo6Transition(aFlowCoordinator: AFlowCoordinator) :
    FunctionReferenceImpl(0, aFlowCoordinator, AFlowCoordinator::class.java, "A7ToMo6", "A7ToMo6\$core_release()V", 0),
    Function0<Any?> {

    override fun invoke(): Any? {
        val aFlowCoordinator = receiver as AFlowCoordinator
        aFlowCoordinator.flowController.addBack(FragmentDefinition.A7_3)
        val instructionFragment: FragmentDefinition? = aFlowCoordinator.instructionFragment(BrisatraInstructionScreenId.MRZ_NOT_DETECTED_HINT)
        // If no instruction fragment is configured for this id, nothing is shown. The A7_3 back
        // entry still stays pushed.
        if (instructionFragment != null) {
            // UP slides the instruction screen in vertically, unlike the LEFT slide that the
            // forward steps between numbered screens use.
            aFlowCoordinator.flowController.showFragment(instructionFragment, AnimationDirection.UP)
        }
        return Unit
    }
}
