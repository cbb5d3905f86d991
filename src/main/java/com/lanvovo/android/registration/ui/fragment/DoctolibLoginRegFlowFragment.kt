/*
 * Handles the QR-code login step of registration. Tapping done launches LoginDLQRCodeActivity, and
 * its "raw_data" result is decoded from Base64 into a QRCode message. For a DL_RECOVERY code, the
 * token and flags are stored on the shared view model and the embedded security key is checked. A
 * valid key is saved and the flow navigates to the welcome screen. Otherwise qrError rolls the
 * view model back, and the user gets either a toast or a snackbar whose retry relaunches the
 * scanner.
 */
package com.lanvovo.android.registration.ui.fragment

import android.app.Activity
import android.content.Intent
import android.util.Base64
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import com.lanvovo.android.R
import com.lanvovo.android.registration.data.model.RegStep
import com.lanvovo.android.registration.ui.LoginDLQRCodeActivity
import com.lanvovo.android.ui.util.showNetworkErrorSnackbar
import com.lanvovo.android.util.ActivityUtils
import com.lanvovo.android.util.Resource
import com.lanvovo.android.util.showToast
import com.lanvovo.protocol.ContactsProto.QRCode
import android.view.View

class DoctolibLoginRegFlowFragment : BaseRegFlowFragment(R.layout.fragment_regflow_doctolib_login) {

    /**
     * Registered as a property initializer so the launcher exists before the fragment starts, as
     * the activity-result API requires.
     */
    private val getQRData = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Any exception from decoding or parsing yields null, which falls through to the
            // invalid-QR toast.
            val qrCode = try {
                QRCode.parseFrom(
                    Base64.decode(
                        result.data?.getStringExtra("raw_data"),
                        Base64.NO_WRAP
                    )
                )
            } catch (e: Exception) {
                null
            }

            // A null qrCode makes this comparison false, so unparseable results and other code
            // types share the else branch.
            if (qrCode?.type == QRCode.Type.DL_RECOVERY) {
                viewModel.hasVerificationCode = true
                viewModel.registrationToken = qrCode.token
                viewModel.loginWithDoctolib(true)

                val securityKey = qrCode.data.toStringUtf8()
                // Only SUCCESS and ERROR are acted on, and any other status is ignored while the
                // check is pending.
                viewModel.checkSecurityKey(securityKey, true).observe(viewLifecycleOwner) { result ->
                    if (result.status == Resource.Status.SUCCESS) {
                        if (result.data == true) {
                            viewModel.securityKey = securityKey
                            findNavController().navigate(DoctolibLoginRegFlowFragmentDirections.openRegflowWelcome())
                        } else if (result.data == false) {
                            qrError()
                            showInvalidQRToast()
                        } else {
                            // SUCCESS with null data is handled like a network error, not an
                            // invalid code.
                            qrError()
                            val doneButton: View = findViewById(R.id.button_done)
                            // Retry calls onDoneClicked, which opens the scanner again.
                            doneButton.showNetworkErrorSnackbar { onDoneClicked() }
                        }
                    } else if (result.status == Resource.Status.ERROR) {
                        qrError()
                        val doneButton: View = findViewById(R.id.button_done)
                        doneButton.showNetworkErrorSnackbar { onDoneClicked() }
                    }
                }
            } else {
                showInvalidQRToast()
            }
        }
    }

    fun showInvalidQRToast() {
        context?.showToast(R.string.qr_code_scan_expired, 0)
    }

    /**
     * Reverses the three view model settings made when a DL_RECOVERY code was accepted.
     */
    fun qrError() {
        viewModel.hasVerificationCode = false
        viewModel.registrationToken = null
        viewModel.loginWithDoctolib(false)
    }

    override fun isFormReady(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        // Resuming after the scanner returns sets the step back from SECURITY_KEY_QR, which
        // onDoneClicked set.
        viewModel.setStep(RegStep.DOCTOLIB_LOGIN)
    }

    override fun onDoneClicked() {
        if (ActivityUtils.isAlive(activity)) {
            viewModel.setStep(RegStep.SECURITY_KEY_QR)
            getQRData.launch(Intent(activity, LoginDLQRCodeActivity::class.java).apply {
                putExtra("doctolib_managed", true)
            })
        }
    }
}
