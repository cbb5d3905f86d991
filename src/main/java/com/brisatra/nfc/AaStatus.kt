/*
 * Lists the outcomes an AA check in the NFC module can report.
 */
package com.brisatra.nfc

enum class AaStatus {
    SUCCESS,
    SIGNATURE_FAILED,
    FAILED,
    NOT_PRESENT,
    NOT_CHECKED
}
