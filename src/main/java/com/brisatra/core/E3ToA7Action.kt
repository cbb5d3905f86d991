/*
 * Invoking this forwards straight to the D flow coordinator's e3ToA7.
 */
package com.brisatra.core

import app.sdk.core.flow.coordinators.flowd.DFlowCoordinator

class E3ToA7Action(private val coordinator: DFlowCoordinator) : () -> Unit {

    override fun invoke() {
        coordinator.e3ToA7()
    }
}
