/*
 * A (Long) -> Unit callback that ignores the user id it receives.
 */
package com.lanvovo.android.ui.compose

private object BottomSheetUserIdNoOp : (Long) -> Unit {
    override fun invoke(userId: Long) {}
}
