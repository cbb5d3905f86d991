/*
 * Turns a no-argument long-press callback into an Offset handler that calls it once each time.
 */
package com.lanvovo.android.ui.compose.chat

import androidx.compose.ui.geometry.Offset

/**
 * Long-press handler; ignores the press offset and calls onLongPressed.
 */
internal class RowChatMediaLongPress(private val onLongPressed: () -> Unit) : Function1<Offset, Unit> {
    override fun invoke(offset: Offset) {
        onLongPressed()
    }
}
