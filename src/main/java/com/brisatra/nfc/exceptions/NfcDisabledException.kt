/*
 * Critical exception reporting that NFC is switched off on the device.
 */
package com.brisatra.nfc.exceptions

import com.brisatra.core.exceptions.CriticalException

internal class NfcDisabledException : CriticalException() {
    override val message: String = "NFC has been disabled on this device"
}
