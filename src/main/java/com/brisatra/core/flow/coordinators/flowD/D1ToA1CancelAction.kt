/*
 * A no-argument callback which, when invoked, calls cancelBrisatra on its flow controller.
 */
package com.brisatra.core.flow.coordinators.flowD

import com.brisatra.core.flow.controller.FlowController

class D1ToA1CancelAction(private val controller: FlowController) : () -> Unit {
    override fun invoke() {
        controller.cancelBrisatra()
    }
}
