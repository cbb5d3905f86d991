/*
 * Provides a Function1<String, Unit> value for a String-taking callback parameter that should do
 * nothing.
 */
package com.lanvovo.android.cases.chatpatientcase

/**
 * Accepts any String, empty included, and discards it unchanged.
 */
internal object ChatFragmentContentEditCaseClickNoOp : Function1<String, Unit> {
    override operator fun invoke(it: String): Unit {
      // empty
    }
}
