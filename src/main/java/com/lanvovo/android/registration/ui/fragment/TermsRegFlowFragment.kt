/*
 * Shows the terms step: a text that opens the terms dialog, plus agree and disagree buttons.
 * Agreeing records termsAgreed in the shared view model, then navigates to the names step when the
 * latest bootstrap response offers no auth methods, or to the signup psc step otherwise.
 * Disagreeing sets the step to MAX_THE_FAX and starts MaxFaxActivity with the configured support
 * number, but only while the host activity is alive.
 */
package com.lanvovo.android.registration.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.lanvovo.android.R
import com.lanvovo.android.profile.verification.data.mapper.convertTo
import com.lanvovo.android.registration.data.model.RegStep
import com.lanvovo.android.registration.ui.MaxFaxActivity
import com.lanvovo.android.registration.ui.RegFlowActivity
import com.lanvovo.android.registration.ui.dialog.TermsDialogFragment
import com.lanvovo.android.util.ActivityUtils

class TermsRegFlowFragment : BaseRegFlowFragment(R.layout.fragment_regflow_terms) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val readTermsButton: TextView = findViewById(R.id.read_terms)
        // Html.fromHtml renders the markup in the string resource as styled text.
        readTermsButton.text = Html.fromHtml(resources.getString(R.string.regflow_terms_text2))
        readTermsButton.setOnClickListener {
            val termsDialogFragment = TermsDialogFragment()
            termsDialogFragment.show(childFragmentManager, "terms_dialog")
        }
        val agreeButton: View = findViewById(R.id.button_yes_agree)
        agreeButton.setOnClickListener { onYesClicked() }
        val disagreeButton: View = findViewById(R.id.button_no_disagree)
        disagreeButton.setOnClickListener { onNoClicked() }
        configureButtonShadow(readTermsButton)
        configureButtonShadow(agreeButton)
        configureButtonShadow(disagreeButton)
    }

    override fun onResume() {
        super.onResume()
        viewModel.setStep(RegStep.TERMS)
    }

    private fun onNoClicked() {
        // The cast requires the host to be RegFlowActivity.
        val ctx = activity as RegFlowActivity
        if (ActivityUtils.isAlive(ctx)) {
            val intent = Intent(ctx, MaxFaxActivity::class.java)
            viewModel.setStep(RegStep.MAX_THE_FAX)
            intent.putExtra("support_number", viewModel.registrationConfig.supportNumber)
            ctx.startActivity(intent)
        }
    }

    fun onYesClicked() {
        viewModel.termsAgreed = true

        // A null response, config or list, or an empty list, all make this null or empty, which
        // sends the user to the names step.
        val authMethods = viewModel.latestBootstrapResponse()?.registrationConfig?.authMethodsList?.map { it.convertTo() }
        if (authMethods.isNullOrEmpty()) {
            findNavController().navigate(TermsRegFlowFragmentDirections.openRegflowNames())
        } else {
            findNavController().navigate(TermsRegFlowFragmentDirections.openRegflowSignupPsc())
        }
    }
}
