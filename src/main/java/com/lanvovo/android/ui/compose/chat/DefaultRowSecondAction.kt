/*
 * A shared no-op used as the default secondary row action.
 */
package com.lanvovo.android.ui.compose.chat

object DefaultRowSecondAction : () -> Unit {
    override fun invoke() {
        // nothing
    }
}
