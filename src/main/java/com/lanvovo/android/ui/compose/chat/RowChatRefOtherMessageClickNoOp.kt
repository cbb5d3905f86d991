/*
 * One shared () -> Unit instance with an empty invoke body.
 */
package com.lanvovo.android.ui.compose.chat

/**
 * Singleton no-op callback; invoking it has no effect or state.
 */
internal object RowChatRefOtherMessageClickNoOp : () -> Unit {
    override fun invoke() {}
}
