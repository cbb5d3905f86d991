/*
 * Shared () -> Unit that does nothing when invoked.
 */
package com.lanvovo.android.chat.ui.adapter.viewholder

private object PatientCaseRowNoOp : () -> Unit {
    override fun invoke() {}
}
