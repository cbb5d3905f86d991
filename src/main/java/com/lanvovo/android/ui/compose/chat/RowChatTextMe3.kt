package com.lanvovo.android.ui.compose.chat

/**
 * Takes a Long and ignores it; the call has no effect.
 */
object RowChatTextMe3 : (Long) -> Unit {
    override fun invoke(p1: Long) {}
}
