/*
 * Offers a Function0<Unit> instance that callers can pass to a callback parameter to do nothing.
 */
package com.lanvovo.android.cases.chatpatientcase

/**
 * No-op callback; calling it has no observable effect.
 */
internal object ToolbarExtraClickNoOp : Function0<Unit> {
    override operator fun invoke(): Unit {
      // empty
    }
}
