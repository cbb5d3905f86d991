/*
 * Empty () -> Unit object; its one instance keeps no state.
 */
package com.lanvovo.android.ui.compose.chat

/**
 * Singleton no-op callback; every invocation does nothing and shares one instance.
 */
internal object RowChatCaseOtherClickNoOp : () -> Unit {
    override fun invoke() {}
}
