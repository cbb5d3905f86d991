/*
 * Lets the user choose between the secure and the convenient notification option during
 * registration. onActivityCreated makes the two option rows act as a mutually exclusive pair of
 * radio buttons, makes the info icon open NotificationsDialogFragment, and restores any choice
 * already stored in viewModel.secureNotifications. Every change calls inputChanged, which enables
 * the done button once an option is checked. On done, the choice is logged as a SETTING_CHANGE
 * analytics event, and navigation goes to either the consent step or the define-PIN step,
 * depending on registrationConfig.consentAsScreen.
 */
package com.lanvovo.android.registration.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.lanvovo.android.R
import com.lanvovo.android.analytics.LanvovoEventData
import com.lanvovo.android.registration.data.model.RegStep
import com.lanvovo.android.registration.ui.RegFlowActivity
import com.lanvovo.android.registration.ui.dialog.NotificationsDialogFragment
import com.lanvovo.android.registration.viewmodel.NotificationsRegFlowViewModel
import com.lanvovo.android.util.ActivityUtils
import com.lanvovo.android.util.logEvent
import com.lanvovo.protocol.AnalyticsProtos

class NotificationsRegFlowFragment :
        BaseRegFlowFragment(R.layout.fragment_regflow_notifications) {

    private val notificationsRegFlowViewModel by viewModels<NotificationsRegFlowViewModel>()

    var radioSecure: RadioButton? = null
    var radioConvenient: RadioButton? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val optionSecure = findViewById<View>(R.id.option_secure)
        val optionConvenient = findViewById<View>(R.id.option_convenient)
        radioSecure = findViewById(R.id.radio_secure)
        radioConvenient = findViewById(R.id.radio_convenient)
        findViewById<View>(R.id.info_icon).setOnClickListener {
            val dialog = NotificationsDialogFragment()
            dialog.show(childFragmentManager, "notifications_dialog")
        }
        // Each row handler sets both radios itself, so exactly one option stays checked after a
        // tap.
        optionSecure.setOnClickListener {
            radioSecure?.isChecked = true
            radioConvenient?.isChecked = false
            inputChanged()
        }
        optionConvenient.setOnClickListener {
            radioSecure?.isChecked = false
            radioConvenient?.isChecked = true
            inputChanged()
        }
        // A null value means no choice has been stored yet, so both radios stay unchecked. true
        // checks the secure radio and false checks the convenient one.
        if (viewModel.secureNotifications != null) {
            val secureNotifications = viewModel.secureNotifications!!
            if (secureNotifications) {
                radioSecure?.isChecked = true
            } else {
                radioConvenient?.isChecked = true
            }
            // Re-evaluates the form after a restore, so a previously chosen option enables the
            // done button right away.
            inputChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.setStep(RegStep.NOTIFICATION_METHOD)
    }

    fun inputChanged() {
        doneButton?.isEnabled = isFormReady()
    }

    override fun populateEntries() {
        // Only the secure radio is read, so choosing convenient is stored as false.
        viewModel.secureNotifications = radioSecure!!.isChecked
        super.populateEntries()
    }

    override fun isFormReady(): Boolean = radioSecure!!.isChecked || radioConvenient!!.isChecked

    override fun onDoneClicked() {
        val activity = activity as RegFlowActivity?
        if (ActivityUtils.isAlive(activity) && isFormReady()) {
            // The integer parameter is 1 when the convenient option is chosen and 0 when the
            // secure option is chosen.
            LanvovoEventData(AnalyticsProtos.Analytics.UserAnalytic.Type.SETTING_CHANGE)
                    .setAnalyticsContext("registration")
                    .setStringParam("push_preview_enabled")
                    .setIntParam(if (radioConvenient!!.isChecked) 1L else 0L)!!
                    .logEvent(activity)

            // When consent is configured as its own screen, the consent step comes next; otherwise
            // the flow skips straight to defining the PIN.
            if (viewModel.registrationConfig.consentAsScreen) {
                findNavController().navigate(NotificationsRegFlowFragmentDirections.openRegflowConsent())
            } else {
                findNavController().navigate(NotificationsRegFlowFragmentDirections.openRegflowDefinePin())
            }
        }
    }
}
