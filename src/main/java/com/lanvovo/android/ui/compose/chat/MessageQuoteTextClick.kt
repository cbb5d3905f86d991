/*
 * Adapts onCLick to a handler taking an Offset; every call invokes onCLick once and returns Unit.
 */
package com.lanvovo.android.ui.compose.chat

import androidx.compose.ui.geometry.Offset

/**
 * Forwards a tap to onCLick and drops the tap offset.
 */
internal class MessageQuoteTextClick(private val onCLick: () -> Unit) : Function1<Offset, Unit> {
    override fun invoke(offset: Offset) {
        onCLick()
    }
}
