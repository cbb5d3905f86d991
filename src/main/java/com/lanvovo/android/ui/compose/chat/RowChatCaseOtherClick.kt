/*
 * Wraps a no-argument callback as an Offset handler that runs it and ignores the position.
 */
package com.lanvovo.android.ui.compose.chat

import androidx.compose.ui.geometry.Offset

internal class RowChatCaseOtherClick(
    private val onClick: () -> Unit,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) { onClick() }
}
