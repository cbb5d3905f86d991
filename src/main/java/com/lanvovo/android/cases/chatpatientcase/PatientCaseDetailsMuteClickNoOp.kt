/*
 * Supplies a Function0<Unit> object for callback parameters that require a value but no behavior.
 */
package com.lanvovo.android.cases.chatpatientcase

/**
 * No-op callback with no side effects, safe to call repeatedly.
 */
internal object PatientCaseDetailsMuteClickNoOp : Function0<Unit> {
    override operator fun invoke(): Unit {
      // empty
    }
}
