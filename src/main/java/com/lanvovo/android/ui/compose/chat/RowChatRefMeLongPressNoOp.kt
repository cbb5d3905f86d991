/*
 * Object implementing () -> Unit whose empty invoke has no effect.
 */
package com.lanvovo.android.ui.compose.chat

/**
 * Callback that does nothing when invoked.
 */
object RowChatRefMeLongPressNoOp : () -> Unit {
    override fun invoke() {}
}
