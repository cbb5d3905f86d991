/*
 * Click callback for one's own audio rows that ignores each call.
 */
package com.lanvovo.android.ui.compose.chat

/**
 * Callback that does nothing when invoked.
 */
object RowMeAudioMessageClickNoOp : () -> Unit {
    override fun invoke() {}
}
