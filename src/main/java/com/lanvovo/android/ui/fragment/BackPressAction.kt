/*
 * Forwards a back press to the chat fragment's back-pressed callback, as a plain function value.
 */
package com.lanvovo.android.ui.fragment

class BackPressAction(private val fragment: ChatFragment) : () -> Unit {
    override fun invoke() {
        fragment.backPressedCallback.handleOnBackPressed()
    }
}
