/*
 * A Function0 whose invoke does nothing, for any place that needs an empty callback.
 */
package com.lanvovo.android.teamhandle.ui.compose

object CreateInboxProfileFormNoOp: Function0<Unit> {
    override fun invoke() {}
}
