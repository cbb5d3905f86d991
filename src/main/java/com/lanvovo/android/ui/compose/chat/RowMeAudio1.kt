package com.lanvovo.android.ui.compose.chat

/**
 * Callback that does nothing when invoked.
 */
object RowMeAudio1 : () -> Unit {
    override fun invoke() {}
}
