/*
 * Wraps a dismiss callback as a function object that forwards each invocation.
 */
package com.lanvovo.android.ui.compose

class AlertDialogDismissAction(
    private val onDismissClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onDismissClick.invoke()
    }
}
