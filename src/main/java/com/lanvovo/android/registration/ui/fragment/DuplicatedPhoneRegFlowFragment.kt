/*
 * Screen for a phone number that is already registered, with two ways forward that leave different
 * login flags on the shared view model. The security-key button sets login mode and opens backup
 * restore. The done action clears it and opens notifications. It needs a registration token from
 * an earlier step.
 */
package com.lanvovo.android.registration.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.lanvovo.android.R
import com.lanvovo.android.registration.data.model.RegStep
import com.lanvovo.android.registration.ui.RegFlowActivity

class DuplicatedPhoneRegFlowFragment : BaseRegFlowFragment(R.layout.fragment_regflow_duplicated_phone) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity() as RegFlowActivity
        // A null or empty token throws IllegalArgumentException, which stops view creation.
        if (TextUtils.isEmpty(viewModel.registrationToken)) throw IllegalArgumentException("Registration Token must have been already set on this step")
        // With first name "Ana" the format argument is " Ana", leading space included; null or
        // empty gives "", so no stray space appears.
        findViewById<TextView>(R.id.regflow_duplicate_number_text1)
            .text = getString(R.string.regflow_duplicate_number_text1, if (viewModel.firstName.isNullOrEmpty()) "" else " ${viewModel.firstName}")
        configureMailTeamLanvovoButton(activity, viewModel.registrationConfig)
        with(findViewById<View>(R.id.button_login_with_security_key)) {
            setOnClickListener {
                viewModel.isLoginFlow = true
                findNavController().navigate(DuplicatedPhoneRegFlowFragmentDirections.openRegflowBackupRestore())
            }
            configureButtonShadow(this)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.setStep(RegStep.DUPLICATED_PHONE)
    }

    override fun onDoneClicked() {
        viewModel.isLoginFlow = false
        findNavController().navigate(DuplicatedPhoneRegFlowFragmentDirections.openRegflowNotifications())
    }

    override fun isFormReady(): Boolean = true
}
