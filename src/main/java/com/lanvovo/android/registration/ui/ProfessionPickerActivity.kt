/*
 * Opens the profession picker and hands the caller's choices to a ProfessionPickerViewModel, which
 * is scoped to this activity. Before the layout's content uses the view model, onCreate copies the
 * profession category and the in-training flag from the intent into it.
 */
package com.lanvovo.android.registration.ui

import android.os.Bundle
import androidx.activity.viewModels
import com.lanvovo.android.R
import com.lanvovo.android.base.ui.activity.LanvovoActivity
import com.lanvovo.android.registration.data.model.ProfessionCategory
import com.lanvovo.android.registration.viewmodel.ProfessionPickerViewModel

class ProfessionPickerActivity : LanvovoActivity() {

    val viewModel: ProfessionPickerViewModel by viewModels()

    override fun isPinProtected(): Boolean {
        return false
    }

    override fun shouldPollInForeground(): Boolean {
        return false
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_regflow_profession_picker
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null if the caller passed no category; set again on every onCreate, so after a
        // recreation it overwrites what the kept view model held.
        viewModel.category = intent.getParcelableExtra<ProfessionCategory>("profession_category")
        // Defaults to false when the extra is absent.
        viewModel.inTraining = intent.getBooleanExtra("in_training", false)
    }
}
