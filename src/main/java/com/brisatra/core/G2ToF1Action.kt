/*
 * Calls the flow controller's goBack rather than naming F1 or any fragment.
 */
package com.brisatra.core

import com.brisatra.core.flow.coordinators.flowG.GFlowCoordinator

class G2ToF1Action(private val coordinator: GFlowCoordinator) : () -> Unit {

    override fun invoke() {
        coordinator.flowController.goBack()
    }
}
