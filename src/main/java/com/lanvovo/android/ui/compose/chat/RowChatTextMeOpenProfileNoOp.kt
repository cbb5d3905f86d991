/*
 * Single shared (Long) -> Unit object; any userId passed in goes unread.
 */
package com.lanvovo.android.ui.compose.chat

/**
 * Takes a Long and ignores it; the call has no effect.
 */
object RowChatTextMeOpenProfileNoOp : (Long) -> Unit {
    override fun invoke(userId: Long) {}
}
