package com.lanvovo.android.ui.compose.chat

/**
 * Empty no-op callback; invoking it never has any effect.
 */
internal object UiComponentsKtRowChatMedia1 : Function0<Unit> {
    override fun invoke() {
    }
}
