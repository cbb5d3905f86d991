/*
 * Shows the notifications explanation dialog of the registration flow. onCreateDialog builds it
 * from a layout with MaterialAlertDialogBuilder. Its views are wired in onResume, once the dialog
 * exists: the step is reported to the activity-scoped RegFlowViewModel, the window background
 * becomes transparent, the close button dismisses, and the two header strings get a bullet prefix.
 */
package com.lanvovo.android.registration.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.app.Dialog
import android.view.View
import android.widget.TextView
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
class NotificationsDialogFragment : Hilt_NotificationsDialogFragment() {

    @Inject lateinit var viewModelFactory: RegFlowViewModelFactory

    /**
     * The view model is shared with the activity, so the step set here is visible to the rest of
     * the flow; Hilt injects the factory before the first access.
     */
    private val viewModel: RegFlowViewModel by activityViewModels { viewModelFactory }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MaterialAlertDialogBuilder(requireActivity())
            .setView(R.layout.dialog_notifications)
            .create()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the step is set again whenever the dialog returns to the
        // foreground.
        viewModel.setStep(RegStep.NOTIFICATION_POPUP)
        dialog!!.apply {
            // A transparent window background removes the default dialog background behind the
            // layout.
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // Close this dialog
            findViewById<View>(R.id.close).setOnClickListener {
                this@NotificationsDialogFragment.dismiss()
            }

            // Each header is read from resources and passed through HTML, so markup inside the
            // string is rendered.
            resources.getString(R.string.regflow_notifications_dialog_header1).let { header ->
                findViewById<TextView>(R.id.regflow_notifications_dialog_header1).text = prependBullet(header)
            }

            resources.getString(R.string.regflow_notifications_dialog_header2).let { header ->
                findViewById<TextView>(R.id.regflow_notifications_dialog_header2).text = prependBullet(header)
            }
        }
    }

    fun prependBullet(text: String): Spanned {
        // U+2022 is the bullet character, so "Alerts" becomes "• Alerts"; Html.fromHtml also
        // interprets any tags in text.
        return Html.fromHtml("\u2022 $text")
    }
}
