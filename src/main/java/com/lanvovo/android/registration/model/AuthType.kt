/*
 * Lists sign-in kinds with numeric codes; UNRECOGNIZED uses -1.
 */
package com.lanvovo.android.registration.model

enum class AuthType(val number: Int) {
    OPEN_ID(0),
    UNRECOGNIZED(-1)
}
