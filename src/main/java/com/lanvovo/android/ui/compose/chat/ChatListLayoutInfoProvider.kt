/*
 * Exposes the chat list's current layout info as a no-argument function, read fresh from the list
 * state on each call.
 */
package com.lanvovo.android.ui.compose.chat

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState

class ChatListLayoutInfoProvider(
    private val chatLazyListState: LazyListState
) : () -> LazyListLayoutInfo {

    override fun invoke(): LazyListLayoutInfo {
        return chatLazyListState.layoutInfo
    }
}
