/*
 * Invoking it only calls the G flow coordinator's G2ToA9OrFinished; this class makes no decision
 * itself.
 */
package com.brisatra.core

import com.brisatra.core.flow.coordinators.flowG.GFlowCoordinator

class G2ToA9OrFinishedAction(private val coordinator: GFlowCoordinator) : () -> Unit {

    override fun invoke() {
        coordinator.G2ToA9OrFinished()
    }
}
