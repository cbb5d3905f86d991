/*
 * Adapts a plain click callback to an offset-taking tap handler, ignoring the offset.
 */
package com.lanvovo.android.ui.compose.chat

import androidx.compose.ui.geometry.Offset

class MessageClickHandler(
    private val onClicked: () -> Unit
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        onClicked()
    }
}
