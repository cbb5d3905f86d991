/*
 * Base activity that connects a dialog-backed execution state helper to an activity-scoped
 * execution view model during onCreate.
 */
package com.lanvovo.android.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.lanvovo.android.ui.helper.DialogExecutionStateHelper
import com.lanvovo.android.ui.helper.ExecutionStateHelper
import com.lanvovo.android.util.ExecutionViewModel

open class LoadingDialogActivity(private val autoShow: Boolean) : AppCompatActivity() {

    /**
     * Set in onCreate, so reading it before super.onCreate has run in a subclass throws.
     */
    lateinit var executionStateHelper: ExecutionStateHelper
    private val executionViewModel: ExecutionViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        executionStateHelper = DialogExecutionStateHelper(this, executionViewModel)
        // With autoShow set, the execution state is in progress immediately after creation, before
        // the subclass does any work.
        if (autoShow) {
            executionViewModel.setState(ExecutionViewModel.ExecutionState.IN_PROGRESS)
        }
    }
}
