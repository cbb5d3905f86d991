/*
 * Adapts openMedia to an Offset-taking tap handler, calling it once per invocation.
 */
package com.lanvovo.android.ui.compose.chat

import androidx.compose.ui.geometry.Offset

/**
 * Tap handler; ignores the tap offset and calls openMedia.
 */
internal class RowChatMediaOpenMediaClick(private val openMedia: () -> Unit) : Function1<Offset, Unit> {
    override fun invoke(offset: Offset) {
        openMedia()
    }
}
