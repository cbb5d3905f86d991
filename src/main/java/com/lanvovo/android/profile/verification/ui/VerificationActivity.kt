/*
 * Runs one identity-verification step. It reads a StartResponse from the launching intent and
 * hands it to the view model, then starts the Ixsafen workflow screen through an activity-result
 * launcher. Each workflow outcome is reported to the view model. A collector on the view model
 * state then either forwards to MedVerificationActivity or closes with a toast. The start response
 * must be stored before setup() reads it, and ixsafenWorkflow must exist before a result arrives.
 */
package com.lanvovo.android.profile.verification.ui

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.ixsafen.android.sdk.capture.ExitCode
import com.ixsafen.android.sdk.capture.IxsafenTheme
import com.ixsafen.workflow.IxsafenWorkflow
import com.ixsafen.workflow.WorkflowConfig
import com.lanvovo.android.R
import com.lanvovo.android.analytics.LanvovoEventData
import com.lanvovo.android.profile.verification.data.model.StartResponse
import com.lanvovo.android.profile.verification.viewmodel.VerificationViewModel
import com.lanvovo.android.ui.util.DialogCallback
import com.lanvovo.android.util.isAppInDarkMode
import com.lanvovo.android.util.logEvent
import com.lanvovo.android.util.showToast
import com.lanvovo.protocol.AnalyticsProtos
import com.lanvovo.protocol.Protos
import androidx.fragment.app.DialogFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt injects this activity, so viewModels() gets its factory from the Hilt-generated base class.
 */
@AndroidEntryPoint
class VerificationActivity : Hilt_VerificationActivity(true), DialogCallback {

    private val viewModel by viewModels<VerificationViewModel>()

    /**
     * Assigned in setup() on first creation and directly in onCreate on recreation; the result
     * callback reads it, so reaching that callback unassigned throws.
     */
    private lateinit var ixsafenWorkflow: IxsafenWorkflow

    lateinit var analyticsContext: String

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity reaches STARTED.
     */
    private val ixsafenActivityResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        ixsafenWorkflow.handleActivityResult(
            result.resultCode,
            result.data,
            object : IxsafenWorkflow.ResultListener {
                // This branch does not finish the activity; navigation waits for the view model
                // state collector.
                override fun onUserCompleted() {
                    viewModel.processVerificationResults(Protos.Verification.IxsafenResult.ResultState.SUCCESS, true)

                    // The result is set now but only delivered to the caller once a later finish()
                    // runs, for example in goToMedVerification().
                    setResult(RESULT_OK, Intent().apply { putExtra("ixsafen_completed", true) })
                }

                // Any exit code is handled the same way: reported as UNKNOWN and not successful,
                // then the screen closes.
                override fun onUserExited(exitCode: ExitCode) {
                    viewModel.processVerificationResults(Protos.Verification.IxsafenResult.ResultState.UNKNOWN, false)

                    applicationContext.showToast(R.string.msg_operation_canceled_by_the_user, Toast.LENGTH_SHORT)

                    finish()
                }

                override fun onException(exception: IxsafenWorkflow.WorkflowException) {
                    viewModel.processVerificationResults(Protos.Verification.IxsafenResult.ResultState.UNKNOWN, false)

                    Timber.e(exception)
                    applicationContext.showToast(R.string.error_something_went_wrong, Toast.LENGTH_SHORT)

                    finish()
                }
            },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra throws IllegalArgumentException and crashes the activity rather than
        // continuing without analytics context.
        analyticsContext = requireNotNull(intent.getStringExtra("analytics_context")) { "EXTRA_CONTEXT must be provided" }

        // Must happen before setup(), which reads startVerificationResponse back from the state.
        viewModel.setStartResponse(requireNotNull(
            intent.getParcelableExtra<StartResponse>("raw_data"),
        ) { "EXTRA_RAW_DATA must be provided" })

        lifecycleScope.launch {
            // Launched in lifecycleScope, so this keeps collecting until the activity is
            // destroyed, including while stopped.
            viewModel.verificationViewModelState.collect { state ->
                state.ixsafenVerifiedState?.contentIfNotHandled?.let { isIxsafenSdkSuccess ->
                    if (isIxsafenSdkSuccess) {
                        // goToMedVerification() calls finish(), but finish does not return early,
                        // so the analytics event below still logs.
                        goToMedVerification()

                        logEvent(
                            LanvovoEventData(AnalyticsProtos.Analytics.UserAnalytic.Type.VERIFY_LIVENESS)
                                .setStringParam("SUCCESS"),
                            applicationContext,
                        )
                    } else {
                        applicationContext.showToast(R.string.error_something_went_wrong, Toast.LENGTH_SHORT)
                        finish()
                    }
                }
            }
        }

        // On recreation the workflow is not relaunched; only the workflow object is rebuilt, so a
        // result delivered after recreation can still be handled.
        if (savedInstanceState == null) {
            setup()
        } else {
            ixsafenWorkflow = IxsafenWorkflow.create(this@VerificationActivity)
        }
    }

    // Launches the Ixsafen workflow only when both the SDK token and the workflow run id are present.
    fun setup() {
        Timber.d("Ixsafen: start() called")
        val startVerificationResponse = viewModel.verificationViewModelState.value.startVerificationResponse
        // A response with an empty token or run id launches nothing and closes the activity.
        when {
            // Null means the state holds no start response; the user sees a generic error and the
            // screen closes.
            startVerificationResponse == null -> {
                applicationContext.showToast(R.string.error_something_went_wrong, Toast.LENGTH_SHORT)
                finish()
            }
            !startVerificationResponse.ixsafenSdkToken.isNullOrEmpty() &&
                !startVerificationResponse.ixsafenWorkflowRunId.isNullOrEmpty() -> {
                // These only narrow nullable types; the branch condition already guarantees both
                // values are non-empty.
                val capturedWorkflow = requireNotNull(startVerificationResponse.ixsafenWorkflowRunId)
                val capturedToken = requireNotNull(startVerificationResponse.ixsafenSdkToken)

                // The SDK theme follows the app's dark-mode setting at launch time.
                val config = WorkflowConfig.Builder(
                    capturedToken,
                    capturedWorkflow,
                ).withTheme(
                    if (applicationContext.isAppInDarkMode()) IxsafenTheme.DARK else IxsafenTheme.LIGHT,
                ).build()

                // Created before launching so the result callback has a workflow to pass the
                // result to.
                ixsafenWorkflow = IxsafenWorkflow.create(this@VerificationActivity)

                ixsafenActivityResult.launch(ixsafenWorkflow.createIntent(config))
            }
            else -> {
                applicationContext.showToast(R.string.error_something_went_wrong, Toast.LENGTH_SHORT)
                finish()
            }
        }
    }

    fun goToMedVerification() {
        Timber.d("goToMedVerification() called")

        // Passes on the same StartResponse under the same "raw_data" key this activity was started
        // with.
        val startVerificationResponse = viewModel.verificationViewModelState.value.startVerificationResponse

        if (startVerificationResponse != null) {
            val intent = Intent(
                this,
                MedVerificationActivity::class.java,
            ).apply {
                putExtra("raw_data", startVerificationResponse)
            }

            startActivity(intent)
        } else {
            applicationContext.showToast(R.string.error_something_went_wrong, Toast.LENGTH_SHORT)
        }

        // Runs in both branches, so this screen closes even when navigation failed.
        finish()
    }

    /**
     * Dialog button clicks are ignored here.
     */
    override fun onDialogButtonClicked(dialog: DialogFragment, which: Int) {}
}
