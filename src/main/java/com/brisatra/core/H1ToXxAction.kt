/*
 * Invoking it only calls goBack on FlowCoordinatorH's flow controller.
 */
package com.brisatra.core

import app.sdk.core.flow.coordinators.flowh.FlowCoordinatorH

class H1ToXxAction(private val coordinator: FlowCoordinatorH) : () -> Unit {

    override fun invoke() {
        coordinator.flowController.goBack()
    }
}
