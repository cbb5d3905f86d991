/*
 * Gives the coordinator's A7_3ToFinished step a storable no-argument form. Each invoke ends the
 * flow through the shared flow controller and returns Unit.
 */
package com.brisatra.core

import app.sdk.core.flow.coordinators.flowa.AFlowCoordinator
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to A7_3ToFinished. It ends the flow directly without recording A7_3 as a back
 * target.
 */
class A7_3ToFinishedTransition(aFlowCoordinator: AFlowCoordinator) :
    FunctionReferenceImpl(0, aFlowCoordinator, AFlowCoordinator::class.java, "A7_3ToFinished", "A7_3ToFinished\$core_release()V", 0),
    Function0<Any?> {

    override fun invoke(): Any? {
        (receiver as AFlowCoordinator).flowController.finish()
        return Unit
    }
}
