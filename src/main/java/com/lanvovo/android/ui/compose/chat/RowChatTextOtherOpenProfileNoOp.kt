/*
 * Accepts a Long user id, discards it, and returns without any effect.
 */
package com.lanvovo.android.ui.compose.chat

internal object RowChatTextOtherOpenProfileNoOp : (Long) -> Unit { override fun invoke(userId: Long) {} }
