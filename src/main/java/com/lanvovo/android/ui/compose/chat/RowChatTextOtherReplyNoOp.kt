/*
 * Does nothing when called, which fits a parameter typed as a no-argument callback.
 */
package com.lanvovo.android.ui.compose.chat

internal object RowChatTextOtherReplyNoOp : () -> Unit { override fun invoke() {} }
