/*
 * Shows the security key information dialog of the registration flow, built from its layout in
 * onCreateDialog. On each resume it records SECURITY_KEY_INFO as the current step in the
 * activity-scoped RegFlowViewModel, clears the window background and wires the close button to
 * dismiss.
 */
package com.lanvovo.android.registration.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lanvovo.android.R
import com.lanvovo.android.registration.data.model.RegStep
import com.lanvovo.android.registration.viewmodel.RegFlowViewModel
import com.lanvovo.android.registration.viewmodel.RegFlowViewModelFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SecurityKeyDialogFragment : Hilt_SecurityKeyDialogFragment() {

    @Inject lateinit var viewModelFactory: RegFlowViewModelFactory

    /**
     * The view model is resolved lazily in the activity's scope, so this dialog updates the same
     * instance as other fragments of that activity that use activityViewModels with this factory.
     */
    private val viewModel: RegFlowViewModel by activityViewModels { viewModelFactory }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        activity
        return MaterialAlertDialogBuilder(requireActivity())
            .setView(R.layout.dialog_security_key_info)
            .create()
    }

    override fun onResume() {
        super.onResume()

        // Because the step is set in onResume, it is repeated each time the dialog comes back to
        // the foreground.
        viewModel.setStep(RegStep.SECURITY_KEY_INFO)

        // onCreateDialog runs before onResume, so dialog is set by now; the !! would throw
        // otherwise.
        dialog!!.apply {
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // Close this dialog
            findViewById<View>(R.id.close).setOnClickListener {
                this@SecurityKeyDialogFragment.dismiss()
            }

        }
    }
}
