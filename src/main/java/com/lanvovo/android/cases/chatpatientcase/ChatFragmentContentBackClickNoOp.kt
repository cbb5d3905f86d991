/*
 * Provides a ready Function0<Unit> value to pass where an action is required but none should run.
 */
package com.lanvovo.android.cases.chatpatientcase

/**
 * No-op callback; being an object, every use shares one instance.
 */
internal object ChatFragmentContentBackClickNoOp : Function0<Unit> {
    override operator fun invoke(): Unit {
      // empty
    }
}
