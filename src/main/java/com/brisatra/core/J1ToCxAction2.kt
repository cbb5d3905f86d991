/*
 * Behaves exactly like J1ToCxAction: the argument must be a non-null Boolean or the cast throws.
 */
package com.brisatra.core

import com.brisatra.core.flow.coordinators.flowJ.JFlowCoordinator

class J1ToCxAction2(private val coordinator: JFlowCoordinator) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        val forcedNeedCroppingDocument = data as Boolean
        coordinator.J1ToCx(forcedNeedCroppingDocument)
    }
}
