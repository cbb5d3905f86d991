/*
 * A shared no-op used as the default primary row action.
 */
package com.lanvovo.android.ui.compose.chat

object DefaultRowAction : () -> Unit {
    override fun invoke() {
        // nothing
    }
}
