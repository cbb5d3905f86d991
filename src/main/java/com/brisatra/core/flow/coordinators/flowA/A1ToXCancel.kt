/*
 * Callable action that cancels the flow by calling cancelBrisatra on the injected FlowController.
 */
package com.brisatra.core.flow.coordinators.flowA

import com.brisatra.core.flow.controller.FlowController

class A1ToXCancel(private val flowController: FlowController) : () -> Unit {
    override fun invoke() {
        flowController.cancelBrisatra()
    }
}
