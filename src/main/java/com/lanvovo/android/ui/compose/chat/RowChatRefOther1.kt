package com.lanvovo.android.ui.compose.chat

/**
 * Singleton no-op callback; invoking it has no effect or state.
 */
internal object RowChatRefOther1 : () -> Unit {
    override fun invoke() {}
}
