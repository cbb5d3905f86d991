/*
 * Accepts a height as Function1<Int, Unit> and drops it without storing anything.
 */
package com.lanvovo.android.ui.compose.chat

/**
 * Height callback that discards the reported value entirely.
 */
internal object ReactionsPanelContentHeightNoOp : Function1<Int, Unit> {
    override fun invoke(height: Int) {
    }
}
