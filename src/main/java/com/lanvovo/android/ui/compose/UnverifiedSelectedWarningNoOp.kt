/*
 * Parameterless callback with an empty body, so calling it has no effect.
 */
package com.lanvovo.android.ui.compose

private object UnverifiedSelectedWarningNoOp : () -> Unit {
    override fun invoke() {}
}
