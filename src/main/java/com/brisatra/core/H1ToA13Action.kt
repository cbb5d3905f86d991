/*
 * Shows A13 with a LEFT animation via FlowCoordinatorH's controller; unlike E2ToA13Action, no
 * fragment is removed first.
 */
package com.brisatra.core

import com.brisatra.core.flow.controller.AnimationDirection
import com.brisatra.core.flow.controller.FragmentDefinition
import app.sdk.core.flow.coordinators.flowh.FlowCoordinatorH

class H1ToA13Action(private val coordinator: FlowCoordinatorH) : () -> Unit {

    override fun invoke() {
        coordinator.flowController.showFragment(FragmentDefinition.A13, AnimationDirection.LEFT)
    }
}
