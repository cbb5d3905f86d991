/*
 * Shows the email held by the shared view model and, on done, moves on to phone number input. The
 * step is reported again on each resume, and the form is always ready.
 */
package com.lanvovo.android.registration.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.lanvovo.android.R
import com.lanvovo.android.registration.data.model.RegStep
import com.lanvovo.android.util.ActivityUtils

class EmailConfirmationRegFlowFragment : BaseRegFlowFragment(R.layout.fragment_regflow_email_confirmation) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findViewById<TextView>(R.id.reg_email)
            .text = viewModel.email
    }

    override fun onResume() {
        super.onResume()
        viewModel.setStep(RegStep.EMAIL_CONFIRMATION)
    }

    override fun onDoneClicked() {
        // Without a live host activity the click does nothing, so no navigation runs after
        // teardown.
        if (ActivityUtils.isAlive(activity))
            findNavController().navigate(EmailConfirmationRegFlowFragmentDirections.openRegflowPhoneinput())
    }

    override fun isFormReady(): Boolean = true
}
