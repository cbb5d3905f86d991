/*
 * Shared (Int) -> Unit that ignores its argument and does nothing.
 */
package com.lanvovo.android.chat.ui.adapter.viewholder

private object PatientCaseRowIntNoOp : (Int) -> Unit {
    override fun invoke(value: Int) {}
}
