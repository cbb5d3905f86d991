/*
 * Shared () -> Unit singleton whose invoke does no work.
 */
package com.lanvovo.android.ui.compose.chat

/**
 * Callback that does nothing when invoked.
 */
object RowChatTextMeLongPressNoOp : () -> Unit {
    override fun invoke() {}
}
