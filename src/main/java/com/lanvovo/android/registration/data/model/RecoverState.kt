package com.lanvovo.android.registration.data.model

/** Outcome of an account recovery request. */
enum class RecoverState { RECOVER_SUCCESS, RECOVER_FAIL }
