package com.brisatra.nfc

/**
 * Lists the outcomes a CA check can report.
 */
enum class CaStatus {
    SUCCESS,
    FAILED,
    NOT_PRESENT,
    NOT_CHECKED
}
