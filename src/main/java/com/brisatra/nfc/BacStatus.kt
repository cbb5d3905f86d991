package com.brisatra.nfc

/**
 * Lists the outcomes a BAC check can report, including RANDOM_FAILED.
 */
enum class BacStatus {
    SUCCESS,
    FAILED,
    NOT_CHECKED,
    RANDOM_FAILED
}
