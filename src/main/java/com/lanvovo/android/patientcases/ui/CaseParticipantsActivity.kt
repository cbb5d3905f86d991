/*
 * Hosts the case-participants screen with a ViewModel scoped to this activity. The view binding is
 * inflated in setupContentView, and the layout id passed to that method is not used.
 */
package com.lanvovo.android.patientcases.ui

import androidx.activity.viewModels
import com.lanvovo.android.R
import com.lanvovo.android.base.ui.activity.DefaultLanvovoActivity
import com.lanvovo.android.databinding.ActivityCaseParticipantsBinding
import com.lanvovo.android.patientcases.ui.viewmodel.CaseParticipantsViewModel

class CaseParticipantsActivity :
    DefaultLanvovoActivity(R.layout.activity_case_participants) {

    private val viewModel by viewModels<CaseParticipantsViewModel>()
    private var _binding: ActivityCaseParticipantsBinding? = null
    /**
     * Reading this before setupContentView or after onDestroy throws IllegalStateException.
     */
    val binding: ActivityCaseParticipantsBinding
        get() = checkNotNull(_binding)

    override fun setupContentView(layoutResId: Int) {
        _binding = ActivityCaseParticipantsBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared after super.onDestroy so the activity keeps no reference to the destroyed view
        // tree.
        _binding = null
    }
}
