/*
 * Shared callback object that ignores every call made to it.
 */
package com.lanvovo.android.ui.compose.chat

/**
 * Callback that does nothing when invoked.
 */
object RowChatTextMeReplyNoOp : () -> Unit {
    override fun invoke() {}
}
