/*
 * Shared () -> Unit object whose invoke returns without doing anything.
 */
package com.lanvovo.android.ui.compose.chat

/**
 * Callback that does nothing when invoked.
 */
object RowChatCaseMeLongPressNoOp : () -> Unit {
    override fun invoke() {}
}
