/*
 * Shared callback object; invoking it never has any effect.
 */
package com.lanvovo.android.ui.compose.chat

/**
 * Callback that does nothing when invoked.
 */
object RowChatTextMeResendNoOp : () -> Unit {
    override fun invoke() {}
}
