/*
 * Base for helpers that subscribe on construction to an ExecutionViewModel's state events, scoped
 * to the activity's lifecycle, and pass each state not yet handled to onStateChanged.
 */
package com.lanvovo.nucleus.android.ui.helper

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.lanvovo.android.util.Event
import com.lanvovo.android.util.ExecutionViewModel

abstract class ExecutionStateHelper(
    val activity: AppCompatActivity,
    val executionViewModel: ExecutionViewModel
) {

    init {
        executionViewModel.executionStateEvent.observe(activity, Observer<Event<ExecutionViewModel.ExecutionState>> {
            // Events already consumed, such as those redelivered after a configuration change,
            // yield null and are skipped.
            it.getContentIfNotHandled()?.let { state -> onStateChanged(state) }
        })
    }

    abstract fun onStateChanged(state: ExecutionViewModel.ExecutionState)
}
