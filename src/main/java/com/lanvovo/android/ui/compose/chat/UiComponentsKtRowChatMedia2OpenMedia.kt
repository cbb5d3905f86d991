package com.lanvovo.android.ui.compose.chat

import androidx.compose.ui.geometry.Offset

/**
 * Tap handler; ignores the tap offset and calls openMedia.
 */
internal class UiComponentsKtRowChatMedia2OpenMedia(private val openMedia: () -> Unit) : Function1<Offset, Unit> {
    override fun invoke(it: Offset) {
        openMedia()
    }
}
