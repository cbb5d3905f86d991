/*
 * Object implementing () -> Unit with an empty body, shared everywhere.
 */
package com.lanvovo.android.ui.compose.chat

/**
 * Callback that does nothing when invoked.
 */
object RowChatCaseMeClickNoOp : () -> Unit {
    override fun invoke() {}
}
