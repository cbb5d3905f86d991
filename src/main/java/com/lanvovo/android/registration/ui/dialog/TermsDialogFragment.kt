/*
 * Shows the terms-and-conditions dialog for the registration flow. The dialog view is inflated
 * from a layout through MaterialAlertDialogBuilder and styled with a rounded-corner theme. Each
 * time the dialog resumes, it records the terms step in the view model shared with the hosting
 * activity. It then wires the close button and renders the configured HTML terms, with tappable
 * links, into the content TextView.
 */
package com.lanvovo.android.registration.ui.dialog

import android.app.Dialog
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lanvovo.android.Client
import com.lanvovo.android.R
import com.lanvovo.android.control.CryptoControl
import com.lanvovo.android.control.RegistrationControl
import com.lanvovo.android.registration.data.model.RegStep
import com.lanvovo.android.registration.viewmodel.RegFlowViewModel
import com.lanvovo.android.registration.viewmodel.RegFlowViewModelFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TermsDialogFragment : Hilt_TermsDialogFragment() {

    @Inject
    lateinit var client: Client

    @Inject
    lateinit var cryptoControl: CryptoControl

    @Inject
    lateinit var registrationControl: RegistrationControl

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var viewModelFactory: RegFlowViewModelFactory
    /**
     * Scoped to the hosting activity, so this dialog and the registration fragments share one
     * RegFlowViewModel; the factory is used only when that instance is first created.
     */
    private val viewModel by activityViewModels<RegFlowViewModel> { viewModelFactory }

    // region Fragment life cycle

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(requireActivity())
        builder.setView(R.layout.dialog_terms)
        return builder.create()
    }

    override fun getTheme(): Int {
        return R.style.RoundedCornersDialog
    }

    override fun onResume() {
        super.onResume()
        // Because this runs in onResume, returning to the dialog marks the step again.
        viewModel.setStep(RegStep.T_AND_C_DETAILS)
        // The dialog exists by now because onCreateDialog runs before onResume.
        val dialog = dialog!!
        dialog.findViewById<View>(R.id.close).setOnClickListener { dismiss() }
        val contentText: TextView = dialog.findViewById(R.id.dialog_content)
        val termsData = viewModel.registrationConfig.termsData
        // When no terms data is configured, the TextView keeps whatever the layout gives it.
        if (termsData != null) {
            // Without LinkMovementMethod, links inside the parsed HTML would render but would not
            // respond to taps.
            contentText.movementMethod = LinkMovementMethod.getInstance()
            val html = termsData.contentHtml
            val termsDialogText =
                Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
            contentText.setText(termsDialogText)
        }
    }

    // endregion

}
