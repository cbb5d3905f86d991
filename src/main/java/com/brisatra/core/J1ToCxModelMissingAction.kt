/*
 * Removes FragmentDefinition.J1, then hands a new flowJ J1ToCxModelMissingAction built with the
 * same coordinator to flowController.post.
 */
package com.brisatra.core

import com.brisatra.core.flow.controller.FragmentDefinition
import com.brisatra.core.flow.coordinators.flowJ.J1ToCxModelMissingAction as J1ToCxModelMissingListener
import com.brisatra.core.flow.coordinators.flowJ.JFlowCoordinator

class J1ToCxModelMissingAction(private val coordinator: JFlowCoordinator) : () -> Unit {

    override fun invoke() {
        coordinator.flowController.removeFragment(FragmentDefinition.J1)
        // That class is imported under an alias because it shares this class's simple name.
        coordinator.flowController.post(J1ToCxModelMissingListener(coordinator))
    }
}
