/*
 * Wraps a no-argument callback in a Function0 class whose invoke just forwards to it.
 */
package com.lanvovo.android.teamhandle.ui.compose

class InfoCardClickAction(private val onClick: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        onClick.invoke()
    }
}
