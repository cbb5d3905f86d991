/*
 * Provides a singleton zero-argument function for callback parameters that need a value but no
 * behavior.
 */
package com.lanvovo.android.cases.chatpatientcase

/**
 * No-op callback; invoking it any number of times has no effect.
 */
internal object ChatFragmentContentMuteClickNoOp : Function0<Unit> {
    override operator fun invoke(): Unit {
      // empty
    }
}
