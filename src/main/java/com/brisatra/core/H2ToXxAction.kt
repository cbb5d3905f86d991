/*
 * Same as H1ToXxAction: a single goBack on the coordinator's flow controller.
 */
package com.brisatra.core

import app.sdk.core.flow.coordinators.flowh.FlowCoordinatorH

class H2ToXxAction(private val coordinator: FlowCoordinatorH) : () -> Unit {

    override fun invoke() {
        coordinator.flowController.goBack()
    }
}
