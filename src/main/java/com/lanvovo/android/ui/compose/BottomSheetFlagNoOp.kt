/*
 * A (Boolean) -> Unit callback that ignores its argument and does nothing.
 */
package com.lanvovo.android.ui.compose

private object BottomSheetFlagNoOp : (Boolean) -> Unit {
    override fun invoke(refresh: Boolean) {}
}
