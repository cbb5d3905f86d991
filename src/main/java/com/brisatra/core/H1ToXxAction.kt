package com.brisatra.core

import sdk.core.internal.flow.coordinators.flowH.FlowCoordinatorH

/**
 * Leaves H1 by going back on the controller, not by showing a named screen.
 */
class H1ToXxAction(private val coordinator: FlowCoordinatorH) : () -> Unit {

    override fun invoke() {
        coordinator.flowController.goBack()
    }
}
