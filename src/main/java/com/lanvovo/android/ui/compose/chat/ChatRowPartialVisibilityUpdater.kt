/*
 * Recomputes one chat row's partial-visibility flag each time it is invoked with new layout info,
 * writing the result into the shared MutableState through setPartiallyVisible.
 */
package com.lanvovo.android.ui.compose.chat

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.lanvovo.android.chat.data.model.Message
import com.lanvovo.android.ui.compose.isItemPartiallyVisible

class ChatRowPartialVisibilityUpdater(
    private val message: Message,
    private val chatLazyListState: LazyListState,
    private val isPartiallyVisible: MutableState<Boolean>,
) : suspend (LazyListLayoutInfo) -> Unit {

    override suspend fun invoke(layoutInfo: LazyListLayoutInfo) {
        // The lookup uses the message's hashCode and the list state, both read again on every
        // call.
        setPartiallyVisible(isPartiallyVisible,
                    isItemPartiallyVisible(
                        message.hashCode(), chatLazyListState
                    )
        )
    }
}
