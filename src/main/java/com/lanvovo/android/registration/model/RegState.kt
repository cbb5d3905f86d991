/*
 * Enumerates the two outcomes that can end a registration, success or failure, carrying no further
 * data.
 */
package com.lanvovo.android.registration.model

// ---------------------------------------------------------------------------------------------------------------------
/**
 * Registration state
 */
enum class RegState {
    REGISTRATION_SUCCESS, REGISTRATION_FAIL
}
// ---------------------------------------------------------------------------------------------------------------------
