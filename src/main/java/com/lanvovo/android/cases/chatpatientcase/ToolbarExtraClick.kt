/*
 * Wraps an extra toolbar action callback as a function object that forwards each invocation
 * unchanged.
 */
package com.lanvovo.android.cases.chatpatientcase

private class ToolbarExtraClick(
    private val onExtraClicked: () -> Unit,
) : () -> Unit {
    override fun invoke() = onExtraClicked()
}
