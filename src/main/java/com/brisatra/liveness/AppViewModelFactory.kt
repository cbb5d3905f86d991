/*
 * Builds the screen view model, wiring both of its constructor callbacks to nextCheck on one
 * LivenessCheck that wraps a FlowController created with the factory.
 */
package com.brisatra.liveness

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.liveness.ui.screen.check.flow.LivenessCheck
import app.liveness.ui.screen.view.actions.ScreenViewModel
import com.brisatra.liveness.flow.controller.FlowController

class AppViewModelFactory : ViewModelProvider.Factory {

    val flowController = FlowController()
    val livenessCheck = LivenessCheck(flowController)

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass == ScreenViewModel::class.java) {
            return ScreenViewModel(livenessCheck::nextCheck, livenessCheck::nextCheck) as T
        }
        // Any other view model class is rejected with an exception.
        throw IllegalArgumentException("No ViewModel registered for $modelClass")
    }
}
