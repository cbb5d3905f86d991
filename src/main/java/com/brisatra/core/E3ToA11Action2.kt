/*
 * Same delegation as E3ToA11Action: invoking it just calls coordinator.e3ToA11().
 */
package com.brisatra.core

import app.sdk.core.flow.coordinators.flowd.DFlowCoordinator

class E3ToA11Action2(private val coordinator: DFlowCoordinator) : () -> Unit {
    override fun invoke() {
        coordinator.e3ToA11()
    }
}
