/*
 * Runs ML Kit detection limited to QR codes on frames supplied by VisionProcessorBase, and turns
 * the first valid code in each frame into an action. A code is valid when it is a URL, or Base64
 * text that parses as a QRCode message. CLOUD_LOGIN codes authorize a web session, either directly
 * or after a terms dialog. DL_CLAIM codes are returned to the caller through setResult, and
 * everything else, including URLs, goes to contactControl.scan on a background task. A shared
 * timestamp blocks further handling for three seconds after a code is handled, and network
 * failures show a snackbar whose retry repeats the failed step.
 */
package com.lanvovo.android.qrcode.scanner.processor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.Vibrator
import android.text.TextUtils
import android.text.util.Linkify
import android.util.Base64
import android.webkit.URLUtil
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.lanvovo.android.R
import com.lanvovo.android.base.ui.activity.LanvovoActivity
import com.lanvovo.android.control.CloudControl
import com.lanvovo.android.control.ContactControl
import com.lanvovo.android.injection.entrypoints.QrCodeScanningProcessorEntryPoint
import com.lanvovo.android.mlkit.VisionProcessorBase
import com.lanvovo.android.mlkit.util.GraphicOverlay
import com.lanvovo.android.protocol.extensions.handleScanResponse
import com.lanvovo.android.qrcode.ui.QRCodeScannerActivity
import com.lanvovo.android.ui.activity.WebSessionsActivity
import com.lanvovo.android.ui.dialog.ConfirmationDialog
import com.lanvovo.tompoes.ui.util.BlockingAsyncTask
import com.lanvovo.android.ui.util.LoadingAsyncTask
import com.lanvovo.android.ui.util.showNetworkErrorSnackbar
import com.lanvovo.android.util.ActivityUtils
import com.lanvovo.android.util.Resource
import com.lanvovo.android.util.showToast
import com.lanvovo.protocol.ContactsProto.QRCode
import dagger.hilt.android.EntryPointAccessors
import java.util.Objects
import timber.log.Timber

open class QrCodeScanningProcessor(private val activity: LanvovoActivity) :
    VisionProcessorBase<List<@JvmSuppressWildcards Barcode>>(activity) {

    /**
     * Milliseconds during which a handled code blocks further handling; onSuccess compares it with
     * the time since lastHandledCodeTime.
     */
    private val DUPLICATE_TIMEOUT = 3000L

    private val options = BarcodeScannerOptions.Builder()
        .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
        .build()
    private val barcodeScanner = BarcodeScanning.getClient(options)
    /**
     * Used by vibrate(): no initial delay, then 200 ms on; the repeat index -1 plays it once.
     */
    private val VIBRATE_PATTERN = longArrayOf(0, 200)
    private val vibrator = activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    @Volatile
    private var lastHandledCodeTime = -1L

    /**
     * The cloudControl and contactControl getters at the bottom of the class go through this entry
     * point on every access.
     */
    private val hiltEntryPoint =
        EntryPointAccessors.fromApplication(activity, QrCodeScanningProcessorEntryPoint::class.java)

    /**
     * Releases the ML Kit client built from options.
     */
    override fun stop() {
        barcodeScanner.close()
    }

    override fun detectInImage(image: InputImage): Task<List<Barcode>> {
        return barcodeScanner.process(image)
    }

    override fun onSuccess(barcodes: List<@JvmSuppressWildcards Barcode>, graphicOverlay: GraphicOverlay) {
        graphicOverlay.clear()

        // Only the first valid barcode in a frame counts: the break stops the loop whether or not
        // that code was handled. Example: a code handled at t=10000 blocks codes until t=13001,
        // because 13000-10000 is not greater than 3000.
        for (barcode in barcodes) {
            if (barcode == null || !isQRCodeValid(barcode.rawValue)) continue

            val now = System.currentTimeMillis()
            if (now - lastHandledCodeTime > DUPLICATE_TIMEOUT) {
                lastHandledCodeTime = now
                vibrate()
                handleQRCode(barcode.rawValue)
            }
            break
        }

        // Requests a redraw of the overlay cleared above; postInvalidate works from any thread.
        graphicOverlay.postInvalidate()
    }

    override fun onFailure(e: Exception) {
        // Detection errors only log and show a short generic toast, and lastHandledCodeTime is
        // left unchanged.
        Timber.e(e, "Barcode detection failed")
        activity.showToast(R.string.error_something_went_wrong, Toast.LENGTH_SHORT)
    }

    /**
     * Sends the code to authorizeCloudSession off the main thread. On SUCCESS it syncs with the
     * cloud, brings WebSessionsActivity to the front and finishes the scanner. Otherwise the
     * snackbar's retry calls authorizeWeb again with the same code.
     */
    fun authorizeWeb(qrCode: String) {
        object : LoadingAsyncTask<Void, Void, Resource<*>>(activity) {
            override fun doInBackground(vararg params: Void): Resource<*> {
                return cloudControl.authorizeCloudSession(qrCode)
            }

            override fun onPostExecute(result: Resource<*>?) {
                super.onPostExecute(result)
                // The result is dropped if the task's activity is no longer alive. The error
                // branch casts that activity to QRCodeScannerActivity, so this path needs the
                // processor to run inside that activity.
                val activity = getActivity() as FragmentActivity?
                if (ActivityUtils.isAlive(activity)) {
                    if (result?.status == Resource.Status.SUCCESS) {
                        Timber.d("syncWithCloud...from AuthorizeWeb")
                        cloudControl.syncWithCloud()
                        activity!!.startActivity(
                            Intent(
                                activity,
                                WebSessionsActivity::class.java
                            ).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        )
                        activity.finish()
                    } else {
                        (activity as QRCodeScannerActivity).qrCodeScannerContainer.showNetworkErrorSnackbar(
                            result?.errorMessageId
                        ) { authorizeWeb(qrCode) }
                    }
                }
            }
        }.execute()
    }


    fun vibrate() {
        vibrator.vibrate(VIBRATE_PATTERN, -1)
    }

    /**
     * Accepts any string that URLUtil treats as a URL without parsing it. Other strings must be
     * Base64 without line wraps that encodes a QRCode message; null input, bad Base64 or a parse
     * error lands in the catch and returns false.
     */
    open fun isQRCodeValid(data: String?): Boolean {
        try {
            if (!URLUtil.isValidUrl(data)) {
                val qr = QRCode.parseFrom(Base64.decode(data, Base64.NO_WRAP))
                if (qr == null)
                    return false
                Timber.d("QR-code type: %s", qr.type)
            }
        } catch (e: Exception) {
            Timber.d("Invalid QR-code: %s", data)
            return false
        }

        return true
    }

    /**
     * Returns the raw code to the calling activity, with claim_qr set to true and without
     * contacting the server, then closes the scanner.
     */
    fun claimScanned(data: String) {
        activity.setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("raw_data", data)
            putExtra("claim_qr", true)
        })
        activity.finish()
    }

    /**
     * Chooses the action for a code that isQRCodeValid has already accepted. A non-URL whose type
     * is neither CLOUD_LOGIN nor DL_CLAIM, or that fails to parse so that code stays null, falls
     * through to scan in the same way as a URL.
     */
    open fun handleQRCode(data: String?) {
        Timber.d("handleQRCode() %s", data)
        val resources = resources
        if (!URLUtil.isValidUrl(data)) {
            var code: QRCode.Type? = null
            try {
                code = QRCode.parseFrom(Base64.decode(data, Base64.NO_WRAP)).type
            } catch (ignored: Exception) {}
            if (code == QRCode.Type.CLOUD_LOGIN) {
                // Check if authorized to send Cloud Login
                if (cloudControl.isWebAccessAuthorized()) {
                    authorizeWeb(data!!)
                } else {
                    //we need confirmation before authorizing
                    val args = Bundle()
                    // The code is stored in the dialog arguments under qr_code; on this path this
                    // method does not authorize it.
                    args.putString("qr_code", data)
                    val fragment = ConfirmationDialog.Creator.create(
                        resources.getString(R.string.lanvovo_web_terms_title),
                        resources.getString(R.string.lanvovo_web_terms),
                        resources.getString(R.string.lanvovo_web_terms_agree),
                        resources.getString(R.string.cancel),
                        args
                    )
                    // Fragment transactions must run on the main thread, so the dialog is posted
                    // there; Linkify makes web URLs in the terms text clickable.
                    activity.runOnUiThread {
                        fragment
                            .setLinkifyMask(Linkify.WEB_URLS)
                            .show(activity.supportFragmentManager, "lanvovo_web_terms_dialog")
                    }
                }
                return
            } else if (code == QRCode.Type.DL_CLAIM) {
                claimScanned(data!!)
                return
            }
        }

        scan(data)
    }

    /**
     * Sends the code to contactControl.scan behind a blocking wait message. A URL goes in the
     * second argument as a deep link and any other data goes in the first, so exactly one argument
     * is non-null: an http URL becomes scan(null, url).
     */
    fun scan(data: String?) {
        object : BlockingAsyncTask<Void, Void, Resource<*>>(
            activity, resources.getString(R.string.msg_please_wait_while_we_process)
        ) {
            override fun doInBackground(vararg params: Void): Resource<*> {
                val isDeepLink = URLUtil.isValidUrl(data)

                return contactControl.scan(
                    if (isDeepLink) null else data,
                    if (isDeepLink) data else null
                )
            }

            /**
             * The snackbar retry goes back through handleQRCode, so the type routing runs again
             * rather than only scan.
             */
            override fun onPostExecute(result: Resource<*>?) {
                super.onPostExecute(result)

                if (ActivityUtils.isAlive(activity)) {
                    Timber.d("QR-Code response: %s", result)
                    if (result?.status == Resource.Status.SUCCESS) {

                        // A SUCCESS result must carry a ScanResponse; requireNonNull throws if
                        // data is null.
                        val response = Objects.requireNonNull(result.data) as QRCode.ScanResponse

                        // A true result means handleScanResponse acted on the response itself.
                        // False makes this method show the default message, or a generic error if
                        // that is empty, and close the scanner.
                        val fromApiAction = response.handleScanResponse(activity)

                        if (!fromApiAction) {
                            // Fall back to the response's default message
                            val errorMessage = if (!TextUtils.isEmpty(response.defaultMessage)) response.defaultMessage else
                                activity.getString(R.string.error_something_went_wrong)
                            activity.showToast(errorMessage, Toast.LENGTH_LONG)

                            // Close scanner
                            activity.finish()
                        }
                    } else {
                        // Show retry option on network error
                        (activity as QRCodeScannerActivity).qrCodeScannerContainer.showNetworkErrorSnackbar(
                            result?.errorMessageId
                        ) { handleQRCode(data) }
                    }
                }
            }
        }.execute()
    }

    /**
     * Each read asks the entry point again; this class keeps no instance.
     */
    val cloudControl: CloudControl get() = hiltEntryPoint.cloudControl()

    val contactControl: ContactControl get() = hiltEntryPoint.contactControl()

    val resources: Resources get() = activity.resources
}
