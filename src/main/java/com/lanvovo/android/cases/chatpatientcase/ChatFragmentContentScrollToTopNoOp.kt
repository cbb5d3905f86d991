/*
 * Provides a zero-argument function object to pass as a callback when nothing should run.
 */
package com.lanvovo.android.cases.chatpatientcase

/**
 * No-op callback; a shared singleton, so it holds no per-call state.
 */
internal object ChatFragmentContentScrollToTopNoOp : Function0<Unit> {
    override operator fun invoke(): Unit {
      // empty
    }
}
