/*
 * Forwards its argument, cast to Boolean, to JFlowCoordinator.J1ToCx; a null or non-Boolean
 * argument throws at the cast.
 */
package com.brisatra.core

import com.brisatra.core.flow.coordinators.flowJ.JFlowCoordinator

class J1ToCxAction(private val coordinator: JFlowCoordinator) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        val forcedNeedCroppingDocument = data as Boolean
        coordinator.J1ToCx(forcedNeedCroppingDocument)
    }
}
