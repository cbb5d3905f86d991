/*
 * Wraps a confirm callback as a function object that forwards each invocation.
 */
package com.lanvovo.android.ui.compose

class AlertDialogConfirmAction(
    private val onConfirmClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onConfirmClick.invoke()
    }
}
