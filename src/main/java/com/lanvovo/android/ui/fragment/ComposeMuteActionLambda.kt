package com.lanvovo.android.ui.fragment

/**
 * Wraps the mute-item creation on the fragment as a no-argument callback.
 */
internal class ComposeMuteActionLambda(private val fragment: ChatFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.createChatActionMuteItem()
    }
}
