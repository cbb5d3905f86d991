package com.lanvovo.android.registration.data.model

/** Outcome of a registration request. */
enum class RegState { REGISTRATION_SUCCESS, REGISTRATION_FAIL }
