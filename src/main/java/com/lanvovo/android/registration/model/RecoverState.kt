/*
 * Enumerates the two outcomes that can end a recover flow, success or failure, with no data
 * attached.
 */
package com.lanvovo.android.registration.model

// ---------------------------------------------------------------------------------------------------------------------
/**
 * Recover state in recover flow
 */
enum class RecoverState {
    RECOVER_SUCCESS, RECOVER_FAIL
}
// ---------------------------------------------------------------------------------------------------------------------
