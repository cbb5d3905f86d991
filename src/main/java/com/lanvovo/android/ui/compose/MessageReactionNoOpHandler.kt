/*
 * A (String) -> Unit handler that ignores the emoji it receives.
 */
package com.lanvovo.android.ui.compose

private object MessageReactionNoOpHandler : (String) -> Unit {
    override fun invoke(emoji: String) {}
}
