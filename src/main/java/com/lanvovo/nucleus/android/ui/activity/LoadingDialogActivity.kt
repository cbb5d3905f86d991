/*
 * Base activity that ties a DialogExecutionStateHelper to its own ExecutionViewModel in onCreate.
 * When the subclass passes autoShow, onCreate also sets the state to IN_PROGRESS, after the helper
 * is created.
 */
package com.lanvovo.nucleus.android.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.lanvovo.nucleus.android.ui.helper.DialogExecutionStateHelper
import com.lanvovo.android.util.ExecutionViewModel

open class LoadingDialogActivity(autoShow: Boolean) :
    AppCompatActivity() {
    val executionViewModel by viewModels<ExecutionViewModel>()
    private val autoShow = autoShow

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is created lazily here on first access, and the helper instance is not
        // kept.
        DialogExecutionStateHelper(this, executionViewModel)
        if (autoShow)
            executionViewModel.setState(ExecutionViewModel.ExecutionState.IN_PROGRESS)
    }
}
