/*
 * Callable action that ends the flow by calling finishBrisatra on the injected FlowController.
 */
package com.brisatra.core.flow.coordinators.flowA

import com.brisatra.core.flow.controller.FlowController

class A7_3ToCxOrFinishedFinish(private val flowController: FlowController) : () -> Unit {
    override fun invoke() {
        flowController.finishBrisatra()
    }
}
