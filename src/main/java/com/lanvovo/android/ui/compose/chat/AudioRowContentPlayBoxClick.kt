/*
 * Adapts a no-argument play callback to an Offset-taking handler, calling it once per tap.
 */
package com.lanvovo.android.ui.compose.chat

import androidx.compose.ui.geometry.Offset

/**
 * Tap handler for the play box; ignores the tap offset and just calls onPlayClicked.
 */
internal class AudioRowContentPlayBoxClick(private val onPlayClicked: () -> Unit) : Function1<Offset, Unit> {
    override fun invoke(offset: Offset) {
        onPlayClicked()
    }
}
