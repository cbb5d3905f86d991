/*
 * Scans a QR code that holds an account recovery security key and returns it to the calling
 * activity. The companion's isSecurityKeyValid check, a length test, decides which scans are
 * accepted. An accepted key is returned under "raw_data" with RESULT_OK and the screen closes. The
 * cancel button closes it without a result. The screen uses its own layout and title, and PIN
 * protection and foreground polling are off.
 */
package com.lanvovo.android.registration.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.google.mlkit.vision.barcode.common.Barcode
import com.lanvovo.android.R
import com.lanvovo.android.mlkit.VisionProcessorBase
import com.lanvovo.android.qrcode.scanner.processor.QrCodeScanningProcessor
import com.lanvovo.android.qrcode.ui.QRCodeScannerActivity
import com.lanvovo.android.ui.dialog.DialogEvent
import com.squareup.otto.Subscribe

class RecoverAccountQRCodeActivity : QRCodeScannerActivity() {

    companion object {
        // A security key is exactly 16 characters long
        @JvmStatic
        fun isSecurityKeyValid(data: String?): Boolean {
            // Null and empty input fail in TextUtils.isEmpty before the length test, so the !!
            // cannot throw; for example, a 15-character string gives false and a 16-character one
            // gives true.
            return !TextUtils.isEmpty(data) && data!!.length == 16
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_regflow_qr_code
    }

    override fun shouldPollInForeground(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Finishing without setResult leaves the caller with RESULT_CANCELED and no data.
        findViewById<View>(R.id.cancel).setOnClickListener { v -> finish() }
    }

    override fun isPinProtected(): Boolean {
        return false
    }

    override fun createVisionProcessor(): VisionProcessorBase<List<Barcode>> {
        return object : QrCodeScanningProcessor(this@RecoverAccountQRCodeActivity) {
            /**
             * Only strings of exactly 16 characters pass; no other check is made on their content.
             */
            override fun isQRCodeValid(data: String?): Boolean {
                return isSecurityKeyValid(data)
            }

            /**
             * Same result format as the login scanner: the key goes under "raw_data" and RESULT_OK
             * is set.
             */
            override fun handleQRCode(data: String?) {
                val resultData = Intent()
                resultData.putExtra("raw_data", data)
                setResult(Activity.RESULT_OK, resultData)
                finish()
            }
        }
    }

    override fun configureTexts() {
        val title = findViewById<TextView>(R.id.qr_code_title)
        title.setText(R.string.reg_flow_recover_account_qr_code_header)
        title.visibility = View.VISIBLE
    }

    @Subscribe
    override fun onDialogEvent(event: DialogEvent) {
        super.onDialogEvent(event)
    }

}
