/*
 * Resets the shared Compose int state that holds the blinking row's index; the write notifies any
 * snapshot readers.
 */
package com.lanvovo.android.ui.fragment

import androidx.compose.runtime.MutableIntState

/** Runs when a row's blink has ended: no row blinks any more. */
internal class ChatRowsBlinkAnimation(private val blinkMsgIndexState: MutableIntState) : () -> Unit {
    override fun invoke() {
        blinkMsgIndexState.intValue = -1
    }
}
