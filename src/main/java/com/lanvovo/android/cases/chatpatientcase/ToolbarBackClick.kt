/*
 * Wraps a back-navigation callback as a no-argument function object that just forwards each
 * invocation.
 */
package com.lanvovo.android.cases.chatpatientcase

private class ToolbarBackClick(
    private val onBackClicked: () -> Unit,
) : () -> Unit {
    override fun invoke() = onBackClicked()
}
