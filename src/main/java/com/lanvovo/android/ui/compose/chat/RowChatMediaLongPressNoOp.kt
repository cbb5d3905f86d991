/*
 * Shared Function0 that returns Unit at once, touching nothing.
 */
package com.lanvovo.android.ui.compose.chat

/**
 * Empty no-op callback; invoking it never has any effect.
 */
internal object RowChatMediaLongPressNoOp : Function0<Unit> {
    override fun invoke() {
    }
}
