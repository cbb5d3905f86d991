/*
 * Wraps the row's click callback in a handler taking an Offset; each invocation calls it exactly
 * once.
 */
package com.lanvovo.android.ui.compose.chat

import androidx.compose.ui.geometry.Offset

/**
 * Row tap handler; the tap offset is unused and only onAudioClicked runs.
 */
internal class AudioRowContentRowClick(private val onAudioClicked: () -> Unit) : Function1<Offset, Unit> {
    override fun invoke(offset: Offset) {
        onAudioClicked()
    }
}
