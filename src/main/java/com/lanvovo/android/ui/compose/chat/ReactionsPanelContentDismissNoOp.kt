/*
 * Offers one shared Function0 that does nothing when invoked.
 */
package com.lanvovo.android.ui.compose.chat

/**
 * Empty no-op callback; a single shared instance serves every caller.
 */
internal object ReactionsPanelContentDismissNoOp : Function0<Unit> {
    override fun invoke() {
    }
}
