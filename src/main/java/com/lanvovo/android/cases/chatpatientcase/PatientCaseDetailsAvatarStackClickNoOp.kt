/*
 * Provides a shared parameterless function that any Function0<Unit> parameter can take to do
 * nothing.
 */
package com.lanvovo.android.cases.chatpatientcase

/**
 * No-op callback that performs no action when invoked.
 */
internal object PatientCaseDetailsAvatarStackClickNoOp : Function0<Unit> {
    override operator fun invoke(): Unit {
      // empty
    }
}
