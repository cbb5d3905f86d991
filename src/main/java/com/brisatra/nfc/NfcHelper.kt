/*
 * Launches BrisatraNfcScanActivity with the photo, UUID and instruction-screen flags as intent
 * extras. The MRZ data and listener are passed through companion-object statics instead of the
 * intent. Those statics are shared across instances, so a later call overwrites an earlier call's
 * data and listener. mrzCompanion is lateinit, so reading it before any startNfc call throws.
 */
package com.brisatra.nfc

import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import com.brisatra.core.result.BrisatraMrzDataResult
import com.brisatra.nfc.activities.BrisatraNfcScanActivity

class NfcHelper(val context: Context) {

    @Keep
    companion object {
        lateinit var mrzCompanion: BrisatraMrzDataResult
        var resultListener: BrisatraNfcResultListener? = null
    }

    @Keep
    @JvmOverloads
    fun startNfc(
        mrzData: BrisatraMrzDataResult,
        downloadPhoto: Boolean = false,
        documentUuid: String? = null,
        listener: BrisatraNfcResultListener? = null,
        showInstructionScreens: Boolean = true
    ) {
        mrzCompanion = mrzData
        Companion.resultListener = listener
        val intent = Intent(context, BrisatraNfcScanActivity::class.java)
        intent.putExtra("BRISATRA_NFC_FETCH_PHOTO", downloadPhoto)
        intent.putExtra("BRISATRA_NFC_UUID", documentUuid)
        intent.putExtra("BRISATRA_SHOW_INSTRUCTION_SCREENS", showInstructionScreens)
        context.startActivity(intent)
    }

}
