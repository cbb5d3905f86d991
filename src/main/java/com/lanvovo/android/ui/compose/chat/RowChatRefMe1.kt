package com.lanvovo.android.ui.compose.chat

/**
 * Callback that does nothing when invoked.
 */
object RowChatRefMe1 : () -> Unit {
    override fun invoke() {}
}
