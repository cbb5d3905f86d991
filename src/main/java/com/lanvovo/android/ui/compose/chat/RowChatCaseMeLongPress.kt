/*
 * Holds a long-press callback and exposes it where an Offset handler is expected, calling it once
 * per event.
 */
package com.lanvovo.android.ui.compose.chat

import androidx.compose.ui.geometry.Offset

/**
 * Adapts a no-argument long-press callback to a handler that receives an Offset.
 */
class RowChatCaseMeLongPress(private val onLongPressed: () -> Unit) : (Offset) -> Unit {
    /**
     * The pointer position is ignored; every long press triggers the same callback.
     */
    override fun invoke(offset: Offset) {
        onLongPressed()
    }
}
