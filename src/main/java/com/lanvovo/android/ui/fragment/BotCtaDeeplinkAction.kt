/*
 * Main-action callback for a rich bubble, which hands its deeplink to handleDeepLink with the
 * "chat" context.
 */
package com.lanvovo.android.ui.fragment

import androidx.compose.foundation.lazy.LazyItemScope
import com.lanvovo.android.chat.data.model.RichBubbleData
import com.lanvovo.android.util.handleDeepLink
import com.lanvovo.protocol.Protos

internal data class BotCtaDeeplinkAction(
    private val scope: LazyItemScope,
    private val richBubbleData: RichBubbleData
) : () -> Unit {
    override fun invoke() {
        // Acts only when the scope is a ChatFragment, the deeplink is non-null and non-empty, and
        // the bubble type is BOT_CTA_BUBBLE; otherwise the click does nothing.
        if (scope is ChatFragment) {
            if (richBubbleData.mainActionDeeplink != null) {
                if (richBubbleData.mainActionDeeplink.isNotEmpty()) {
                    if (richBubbleData.type == Protos.Envelope.RichBubbleData.RichBubbleType.BOT_CTA_BUBBLE) {
                        scope.handleDeepLink(richBubbleData.mainActionDeeplink, "chat")
                    }
                }
            }
        }
    }
}
