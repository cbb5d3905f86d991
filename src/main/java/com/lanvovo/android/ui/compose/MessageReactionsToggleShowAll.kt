/*
 * Flips a shared Boolean state on each call, so two calls bring back the original value.
 */
package com.lanvovo.android.ui.compose

import androidx.compose.runtime.MutableState

private class MessageReactionsToggleShowAll(
    private val showAll: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showAll.value = !showAll.value
    }
}
