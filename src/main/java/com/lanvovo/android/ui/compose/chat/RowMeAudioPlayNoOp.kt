/*
 * Play callback for one's own audio rows that does nothing.
 */
package com.lanvovo.android.ui.compose.chat

/**
 * Callback that does nothing when invoked.
 */
object RowMeAudioPlayNoOp : () -> Unit {
    override fun invoke() {}
}
