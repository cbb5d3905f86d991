/*
 * Supplies one Function0<Unit> value for callers that must pass an action yet want none.
 */
package com.lanvovo.android.cases.chatpatientcase

/**
 * No-op callback; a singleton shared by every caller.
 */
internal object PatientCaseDetailsBackClickNoOp : Function0<Unit> {
    override operator fun invoke(): Unit {
      // empty
    }
}
