/*
 * Lets code that takes a plain function trigger the chat fragment's conversation mute toggle.
 */
package com.lanvovo.android.ui.fragment

/**
 * Wraps the fragment's mute toggle as a no-argument callback.
 */
internal class ToggleMuteAction(private val fragment: ChatFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.toggleConversationMute()
    }
}
