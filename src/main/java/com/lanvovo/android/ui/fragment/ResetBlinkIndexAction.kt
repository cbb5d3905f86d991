/*
 * Callback that clears the blinking-message state by setting it to -1.
 */
package com.lanvovo.android.ui.fragment

import androidx.compose.runtime.MutableIntState

private data class ResetBlinkIndexAction(
    private val blinkMsgIndexState: MutableIntState
) : () -> Unit {
    override fun invoke() {
        blinkMsgIndexState.intValue = -1
    }
}
