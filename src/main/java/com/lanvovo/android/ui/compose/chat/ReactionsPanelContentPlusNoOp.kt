/*
 * Provides a shared Function0 with an empty invoke and no state.
 */
package com.lanvovo.android.ui.compose.chat

/**
 * Empty no-op callback; invoking it never has any effect.
 */
internal object ReactionsPanelContentPlusNoOp : Function0<Unit> {
    override fun invoke() {
    }
}
