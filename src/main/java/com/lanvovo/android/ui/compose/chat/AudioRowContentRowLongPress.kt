/*
 * Converts a parameterless long-press callback into an Offset handler that calls it on every
 * invocation.
 */
package com.lanvovo.android.ui.compose.chat

import androidx.compose.ui.geometry.Offset

/**
 * Long-press handler for the row; the press position is discarded.
 */
internal class AudioRowContentRowLongPress(private val onLongPressed: () -> Unit) : Function1<Offset, Unit> {
    override fun invoke(offset: Offset) {
        onLongPressed()
    }
}
