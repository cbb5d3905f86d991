/*
 * Provides one shared zero-argument callback that any Function0<Unit> parameter can take to do
 * nothing.
 */
package com.lanvovo.android.cases.chatpatientcase

/**
 * No-op callback that ignores every invocation and has no state.
 */
internal object ChatFragmentContentAvatarStackClickNoOp : Function0<Unit> {
    override operator fun invoke(): Unit {
      // empty
    }
}
