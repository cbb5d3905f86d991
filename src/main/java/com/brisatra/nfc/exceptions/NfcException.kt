/*
 * Critical exception carrying a generic NFC failure message.
 */
package com.brisatra.nfc.exceptions

import com.brisatra.core.exceptions.CriticalException

internal class NfcException : CriticalException() {
    override val message: String = "General NFC exception"
}
