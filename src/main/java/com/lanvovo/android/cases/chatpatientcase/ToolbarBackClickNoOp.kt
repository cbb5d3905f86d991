/*
 * Provides a ready Function0<Unit> instance so callers need not write an empty lambda for this
 * parameter.
 */
package com.lanvovo.android.cases.chatpatientcase

/**
 * No-op callback; a stateless singleton that invocation leaves unchanged.
 */
internal object ToolbarBackClickNoOp : Function0<Unit> {
    override operator fun invoke(): Unit {
      // empty
    }
}
