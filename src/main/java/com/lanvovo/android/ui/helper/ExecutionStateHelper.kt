/*
 * Binds an activity-scoped observer to the view model's execution-state events and passes each
 * unconsumed state to the subclass's onStateChanged.
 */
package com.lanvovo.android.ui.helper

import androidx.appcompat.app.AppCompatActivity
import com.lanvovo.android.util.ExecutionViewModel

abstract class ExecutionStateHelper(val activity: AppCompatActivity,
                                    val executionViewModel: ExecutionViewModel
) {
    abstract fun onStateChanged(state: ExecutionViewModel.ExecutionState)

    init {
        // Registered in the base constructor, so deliveries can reach subclass overrides.
        executionViewModel.getExecutionStateEvent().observe(activity) {
            // handle each state event only once
            val state = it.getContentIfNotHandled() ?: return@observe

            onStateChanged(state)
        }
    }
}
