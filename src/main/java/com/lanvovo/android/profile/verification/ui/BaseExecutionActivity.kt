package com.lanvovo.android.profile.verification.ui

import com.lanvovo.android.base.ui.activity.DefaultLanvovoActivity
import com.lanvovo.android.ui.helper.ExecutionStateHelper

/**
 * A screen without a layout of its own that runs one execution, its state shown by the helper it
 * is given.
 */
abstract class BaseExecutionActivity(displayHomeAsUp: Boolean) : DefaultLanvovoActivity(0, displayHomeAsUp) {

    private var executionStateHelper: ExecutionStateHelper? = null

    fun setExecutionStateHelper(helper: ExecutionStateHelper) {
        executionStateHelper = helper
    }
}
