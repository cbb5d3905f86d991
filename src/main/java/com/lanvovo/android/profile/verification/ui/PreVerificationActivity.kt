/*
 * Starts verification as soon as the screen is created, opens the step the server's response
 * selects, and then closes itself. onCreate reads the analytics context from the intent and
 * attaches a dialog helper built on the execution view model. That view model then runs the start
 * call. The response's useFlow decides between ID verification, medical verification, or a service
 * desk chat.
 */
package com.lanvovo.android.profile.verification.ui

import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment

import com.lanvovo.android.R
import com.lanvovo.android.profile.verification.data.mapper.convertTo
import com.lanvovo.android.profile.verification.data.model.StartResponse
import com.lanvovo.android.profile.verification.viewmodel.VerificationViewModel
import com.lanvovo.android.ui.helper.DialogExecutionStateHelper
import com.lanvovo.android.ui.util.DialogCallback
import com.lanvovo.android.util.ExecutionViewModel
import com.lanvovo.android.util.openChat
import com.lanvovo.protocol.Protos

import dagger.hilt.android.AndroidEntryPoint

import timber.log.Timber

@AndroidEntryPoint
class PreVerificationActivity: Hilt_PreVerificationActivity(true), DialogCallback {

    private val executionViewModel: ExecutionViewModel by viewModels()

    private lateinit var analyticsContext: String
    val viewModel: VerificationViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the extra is missing, onCreate throws. The same value is passed on to whichever
        // verification screen opens next.
        analyticsContext = intent.getStringExtra("analytics_context")
                ?: throw IllegalArgumentException("EXTRA_CONTEXT must be provided")

        // The helper gets the same executionViewModel that runs the start call below.
        setExecutionStateHelper(DialogExecutionStateHelper(
                activity = this,
                executionViewModel = executionViewModel,
                loadingTextResId = R.string.msg_please_wait_while_we_process))

        executionViewModel.launchExecute {
            try {
                val startResponse = viewModel.startVerification(analyticsContext)

                // A null response skips routing entirely, but the finally block still closes the
                // screen.
                startResponse?.let {
                    when(it.useFlow) {
                        // convertTo turns the response into the StartResponse that is sent on as
                        // an extra.
                        Protos.Verification.VerificationFlow.IXSAFEN -> goToIdVerification(it.convertTo())
                        Protos.Verification.VerificationFlow.MEDICAL_REGISTRATION -> goToMedVerification(it.convertTo())
                        Protos.Verification.VerificationFlow.TEAM_LANVOVO -> {
                            // The contact id comes from an integer config resource and is widened
                            // to Long for openChat.
                            openChat(resources.getInteger(R.integer.config_service_desk_contact_id).toLong())
                        }
                        else -> {
                            // Any other flow value is only logged, and the screen still finishes.
                            Timber.d("finishEvent....called")
                        }
                    }
                }
            } finally {
                // This screen only routes to the next step, so it closes whatever the outcome
                finish()
            }
        }
    }

    /**
     * Both navigation methods send the same two extras and differ only in the target activity.
     */
    fun goToMedVerification(data: StartResponse) {
        val intent = Intent(this, MedVerificationActivity::class.java)
        intent.putExtra("raw_data", data)
        intent.putExtra("analytics_context", analyticsContext)
        startActivity(intent)
    }

    fun goToIdVerification(data: StartResponse) {
        val intent = Intent(this, IdVerificationActivity::class.java)
        intent.putExtra("raw_data", data)
        intent.putExtra("analytics_context", analyticsContext)
        startActivity(intent)
    }

    override fun onDialogButtonClicked(dialog: DialogFragment, which: Int) {

    }
}
