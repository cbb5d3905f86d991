/*
 * Keeps a click callback for the lifetime of the object and lets code expecting an Offset handler
 * call it.
 */
package com.lanvovo.android.ui.compose.chat

import androidx.compose.ui.geometry.Offset

/**
 * Adapts a no-argument click callback to a handler that receives an Offset.
 */
class RowChatCaseMeClick(private val onClick: () -> Unit) : (Offset) -> Unit {
    /**
     * The tap position is ignored; every tap triggers the same callback.
     */
    override fun invoke(offset: Offset) {
        onClick()
    }
}
