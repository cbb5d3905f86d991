/*
 * Long-press callback for one's own audio rows that does nothing.
 */
package com.lanvovo.android.ui.compose.chat

/**
 * Callback that does nothing when invoked.
 */
object RowMeAudioLongPressNoOp : () -> Unit {
    override fun invoke() {}
}
