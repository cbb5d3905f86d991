/*
 * Callable action that ends the flow by calling finishBrisatra on the injected FlowController.
 */
package com.brisatra.core.flow.coordinators.flowA

import com.brisatra.core.flow.controller.FlowController

internal class A4ToCxFinish(private val flowController: FlowController) : () -> Unit {

    override fun invoke() {
        flowController.finishBrisatra()
    }
}
