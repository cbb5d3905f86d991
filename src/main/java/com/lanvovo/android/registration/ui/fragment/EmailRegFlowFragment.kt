/*
 * Runs the email step of registration. The field starts from the email held in the shared view
 * model and can be filled from a credential hint that comes back through onActivityResult. On
 * done, isValidEmail checks the address on the device before the view model checks it remotely.
 * The Resource stream from that check drives a loading view and chooses the next destination or an
 * error dialog. onResume records EMAIL as the current step.
 */
package com.lanvovo.android.registration.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.findNavController
import com.google.android.gms.auth.api.credentials.Credential
import com.lanvovo.android.R
import com.lanvovo.android.registration.data.model.RegStep
import com.lanvovo.android.ui.dialog.MessageDialog
import com.lanvovo.android.ui.util.hide
import com.lanvovo.android.ui.util.show
import com.lanvovo.android.util.ActivityUtils
import com.lanvovo.android.util.Resource
import com.lanvovo.android.util.StringUtils
import com.lanvovo.protocol.Protos
import timber.log.Timber

class EmailRegFlowFragment: BaseRegFlowFragment(R.layout.fragment_regflow_email) {

    /**
     * Set in onViewCreated, so any use before the view exists throws, because the property is
     * lateinit.
     */
    lateinit var emailInputText: EditText

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setup edit texts
        val emailInputTextInput: EditText = findViewById(R.id.reg_email)
        // Starts from the view model's email so the text is kept when the user returns to this
        // step, and populateEntries writes it back.
        emailInputTextInput.setText(viewModel.email)
        emailInputTextInput.addTextChangedListener(RegFlowErrorResetTextWatcher(emailInputTextInput, this))
        this.emailInputText = emailInputTextInput
    }

    override fun onResume() {
        super.onResume()

        viewModel.setStep(RegStep.EMAIL)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that arrive after the activity is gone are ignored, and any request code other
        // than 10 passes through the when unhandled.
        if (ActivityUtils.isAlive(activity)) when (requestCode) {
            // email hint request
            10 -> if (resultCode == Activity.RESULT_OK) {
                try {
                    // If data is null, the !! throws and the catch below logs it, so the field
                    // stays as it was.
                    val credential: Credential? = data!!.getParcelableExtra("com.google.android.gms.credentials.Credential")
                    if (credential != null) {
                        val emailHint: String = credential.id
                        Timber.d("emailHint --> $emailHint")
                        // An empty hint leaves any text the user already typed in place.
                        if (!TextUtils.isEmpty(emailHint)) {
                            emailInputText.setText(emailHint)
                        }
                    }
                } catch (exception: Exception) {
                    Timber.e(exception, "Error parsing email hint")
                }
            }
        }
    }

    override fun populateEntries() {
        // Copies the field into the view model before the base class runs its own handling.
        viewModel.email = getInputValue(emailInputText)
        super.populateEntries()
    }

    override fun onDoneClicked() {
        // Nothing happens unless the activity is alive and the address passes isFormReady, so a
        // malformed address never reaches checkEmail.
        if (ActivityUtils.isAlive(activity) && isFormReady()) {
            val loading = findViewById<View>(R.id.generic_loading, true)
            val email = getInputValue(emailInputText)

            viewModel.checkEmail(email).observe(viewLifecycleOwner) { resource: Resource<Protos.CheckEmailResponse?> ->
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        loading.hide()
                        val response = resource.data
                        // A null data or null result fails both comparisons and falls to the else
                        // branch, so it navigates to email confirmation like any other result.
                        if (response?.result == Protos.CheckEmailResponse.Result.DOCTOLIB_USED) {
                            findNavController().navigate(EmailRegFlowFragmentDirections.openRegflowDuplicatedDoctolib())
                        } else if (response?.result == Protos.CheckEmailResponse.Result.UNRECOGNIZED) {
                            showInvalidEmailDialog()
                        } else {
                            findNavController().navigate(EmailRegFlowFragmentDirections.openRegflowEmailConfirmation())
                        }
                    }
                    Resource.Status.LOADING -> loading.show()
                    // A failed request shows the same dialog as an UNRECOGNIZED result, after
                    // hiding the loading view.
                    Resource.Status.ERROR -> {
                        loading.hide()
                        showInvalidEmailDialog()
                    }
                    else -> {}
                }
            }
        }
    }

    fun showInvalidEmailDialog() {
        val dialog = MessageDialog.Creator.create(resources.getString(R.string.reg_flow_email_issue_title),
            resources.getString(R.string.reg_flow_email_issue_body), getString(R.string.ok))
        dialog.show(childFragmentManager, "invalid_email_dialog")
    }

    override fun isFormReady(): Boolean {
        val email = getInputValue(emailInputText)
        return isValidEmail(email)
    }

    companion object {
        fun isValidEmail(target: CharSequence?): Boolean {
            // Null or empty input is rejected before the pattern runs, so "" returns false, and
            // any other text depends only on StringUtils.PATTERN_EMAIL.
            return !TextUtils.isEmpty(target) && StringUtils.PATTERN_EMAIL.matcher(target).matches()
        }
    }
}
