/*
 * Callbacks through which an NFC read reports cancellation, a result or an error.
 */
package com.brisatra.nfc

import com.brisatra.nfc.result.BrisatraNfcResult

interface BrisatraNfcResultListener {

    fun onCanceled()

    fun onResult(result: BrisatraNfcResult)

    fun onError(e: Throwable)

}
