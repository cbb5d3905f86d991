/*
 * A () -> Unit action that does nothing when invoked.
 */
package com.lanvovo.android.ui.compose

private object MessageReactionNoOpAction : () -> Unit {
    override fun invoke() {}
}
