package com.brisatra.core

import sdk.core.internal.flow.coordinators.flowE.DFlowCoordinator

/**
 * Leaves the whole transition to the coordinator's e3ToA11.
 */
class E3ToA11Action(private val coordinator: DFlowCoordinator) : () -> Unit {
    override fun invoke() {
        coordinator.e3ToA11()
    }
}
