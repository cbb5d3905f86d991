/*
 * Hands the whole transition to the D flow coordinator's e3ToA11 when invoked and keeps no state
 * of its own.
 */
package com.brisatra.core

import app.sdk.core.flow.coordinators.flowd.DFlowCoordinator

class E3ToA11Action(private val coordinator: DFlowCoordinator) : () -> Unit {
    override fun invoke() {
        coordinator.e3ToA11()
    }
}
