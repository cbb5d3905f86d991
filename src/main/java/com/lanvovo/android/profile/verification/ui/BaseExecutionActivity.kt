package com.lanvovo.android.profile.verification.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lanvovo.android.ui.helper.ExecutionStateHelper

/**
 * A screen without a layout of its own that runs one execution, its state shown by the helper it
 * is given. It injects nothing (the committed component's injectors of its screens inject no
 * members), so it stands on AppCompatActivity, showing the back arrow unless told not to.
 */
abstract class BaseExecutionActivity(private val displayHomeAsUp: Boolean) : AppCompatActivity() {

    private var executionStateHelper: ExecutionStateHelper? = null

    fun setExecutionStateHelper(helper: ExecutionStateHelper) {
        executionStateHelper = helper
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (displayHomeAsUp) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }
}
