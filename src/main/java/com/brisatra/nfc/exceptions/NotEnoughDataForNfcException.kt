/*
 * Critical exception reporting that NFC cannot start without MRZ data.
 */
package com.brisatra.nfc.exceptions

import com.brisatra.core.exceptions.CriticalException

internal class NotEnoughDataForNfcException : CriticalException() {
    override val message: String = "Not enough data to perform the NFC process. MRZ Data is needed!"
}
