/*
 * Reuses the QR scanner screen to read any QR code and hand its text back to the calling activity.
 * The scanning processor built here accepts every code. When a code is handled, the text is
 * returned under "raw_data" with RESULT_OK and the screen closes. It also changes the scanner's
 * title and subtitle and turns off PIN protection and foreground polling.
 */
package com.lanvovo.android.registration.ui

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.google.mlkit.vision.barcode.common.Barcode
import com.lanvovo.android.R
import com.lanvovo.android.mlkit.VisionProcessorBase
import com.lanvovo.android.qrcode.scanner.processor.QrCodeScanningProcessor
import com.lanvovo.android.qrcode.ui.QRCodeScannerActivity
import com.lanvovo.android.ui.dialog.DialogEvent
import com.lanvovo.android.ui.util.hide
import com.lanvovo.android.ui.util.show
import com.squareup.otto.Subscribe

class LoginDLQRCodeActivity : QRCodeScannerActivity() {

    override fun shouldPollInForeground(): Boolean {
        return false
    }

    override fun isPinProtected(): Boolean {
        return false
    }

    override fun createVisionProcessor(): VisionProcessorBase<List<Barcode>> {
        return object : QrCodeScanningProcessor(this@LoginDLQRCodeActivity) {
            /**
             * Every scanned code counts as valid, so its content is returned without any checks.
             */
            override fun isQRCodeValid(data: String?): Boolean {
                return true
            }

            /**
             * data may be null, in which case the caller receives a null "raw_data" extra with
             * RESULT_OK.
             */
            override fun handleQRCode(data: String?) {
                val resultData = Intent()
                resultData.putExtra("raw_data", data)
                setResult(Activity.RESULT_OK, resultData)
                finish()
            }
        }
    }

    /**
     * Sets the title to the login prompt, hides the subtitle instructions and makes the top title
     * visible.
     */
    override fun configureTexts() {
        val title = findViewById<TextView>(R.id.qr_code_title)
        title.setText(R.string.reg_flow_qr_scanner_doctolib)
        title.show()

        val instructions = findViewById<TextView>(R.id.qr_code_subtitle)
        instructions.hide()

        val backButtonSubtitle = findViewById<TextView>(R.id.qr_top_title)
        backButtonSubtitle.show()
    }

    @Subscribe
    override fun onDialogEvent(event: DialogEvent) {
        super.onDialogEvent(event)
    }
}
