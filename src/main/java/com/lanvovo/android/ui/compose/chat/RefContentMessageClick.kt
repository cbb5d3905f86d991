/*
 * Wraps onMessageClicked as an Offset-taking handler; each invocation calls it once, whatever the
 * position.
 */
package com.lanvovo.android.ui.compose.chat

import androidx.compose.ui.geometry.Offset

/**
 * Tap handler; ignores the tap offset and calls onMessageClicked.
 */
internal class RefContentMessageClick(private val onMessageClicked: () -> Unit) : Function1<Offset, Unit> {
    override fun invoke(offset: Offset) {
        onMessageClicked()
    }
}
