/*
 * Critical exception reporting that the device has no NFC hardware.
 */
package com.brisatra.nfc.exceptions

import com.brisatra.core.exceptions.CriticalException

internal class NoNfcException : CriticalException() {
    override val message: String = "This device does not have NFC"
}
