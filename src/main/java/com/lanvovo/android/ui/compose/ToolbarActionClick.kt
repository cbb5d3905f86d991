/*
 * Wraps an action-click lambda as a function object and forwards each call to it.
 */
package com.lanvovo.android.ui.compose

private class ToolbarActionClick(
    private val onActionClicked: () -> Unit,
) : () -> Unit {
    override fun invoke() = onActionClicked()
}
