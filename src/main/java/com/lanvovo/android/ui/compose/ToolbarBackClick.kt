/*
 * Wraps a back-click lambda and forwards each call to it unchanged.
 */
package com.lanvovo.android.ui.compose

private class ToolbarBackClick(
    private val onBackClicked: () -> Unit,
) : () -> Unit {
    override fun invoke() = onBackClicked()
}
