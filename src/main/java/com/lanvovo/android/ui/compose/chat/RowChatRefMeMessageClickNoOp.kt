/*
 * Singleton () -> Unit; every call returns immediately with no work.
 */
package com.lanvovo.android.ui.compose.chat

/**
 * Callback that does nothing when invoked.
 */
object RowChatRefMeMessageClickNoOp : () -> Unit {
    override fun invoke() {}
}
