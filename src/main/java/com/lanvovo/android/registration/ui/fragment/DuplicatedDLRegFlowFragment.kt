/*
 * Screen shown when registration finds a duplicate account. Its done action puts the shared view
 * model into login mode and opens the login step.
 */
package com.lanvovo.android.registration.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.lanvovo.android.R
import com.lanvovo.android.registration.data.model.RegStep
import com.lanvovo.android.registration.ui.RegFlowActivity

class DuplicatedDLRegFlowFragment : BaseRegFlowFragment(R.layout.fragment_regflow_duplicated_doctolib) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException unless the host activity is a RegFlowActivity.
        configureMailTeamLanvovoButton(requireActivity() as RegFlowActivity, viewModel.registrationConfig)
    }

    override fun onResume() {
        super.onResume()
        viewModel.setStep(RegStep.DOCTOLIB_DUPLICATE)
    }

    override fun onDoneClicked() {
        // The flag is set before navigating, so the next screens already see the view model in
        // login mode.
        viewModel.isLoginFlow = true
        findNavController().navigate(DuplicatedDLRegFlowFragmentDirections.openRegflowDoctolibLogin())
    }

    override fun isFormReady(): Boolean = true
}
